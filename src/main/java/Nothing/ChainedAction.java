/*
 * Selects entry 50 on the main menu scene, then runs the wrapped callback.
 */
package Nothing;

final class ChainedAction implements ActionCallback {
  private final ActionCallback next;
  ChainedAction(ActionCallback next) { this.next = next; }
  public final void execute() {
    MainMenuScene.getInstance().select(50);
    next.execute();
  }
}
