/*
 * A callback bound to one PauseScene that calls that scene's refresh when run.
 */
package Nothing;

final class RefreshAction implements ActionCallback {
  private PauseScene scene;
  RefreshAction(PauseScene scene) { this.scene = scene; }
  public final void execute() {
    this.scene.refresh();
  }
}
