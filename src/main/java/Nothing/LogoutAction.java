/*
 * A stateless callback that simply calls PauseScene.logout when executed.
 */
package Nothing;

final class LogoutAction implements ActionCallback {
  public final void execute() { PauseScene.logout(); }
}
