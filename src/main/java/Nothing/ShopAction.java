/*
 * Sends command 1 with the stored id through ConnectionStatus, then shows the start screen.
 */
package Nothing;

import Nothing.main.GameCanvas;

final class ShopAction implements ActionCallback {
  private final int id;
  ShopAction(int id) { this.id = id; }
  public final void execute() {
    ConnectionStatus.getInstance().sendCommand(1, id);
    GameCanvas.showStartScreen();
  }
}
