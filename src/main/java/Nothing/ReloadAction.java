/*
 * A stateless callback that triggers the static PauseScene.reload when executed.
 */
package Nothing;

final class ReloadAction implements ActionCallback {
  public final void execute() { PauseScene.reload(); }
}
