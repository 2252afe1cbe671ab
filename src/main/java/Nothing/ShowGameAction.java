/*
 * Closes the dialog and opens the pause scene. It then selects the held entity's sprite id and
 * runs GameScene's active menu callback.
 */
package Nothing;

import Nothing.main.GameCanvas;

final class ShowGameAction implements ActionCallback {
  private final Entity item;
  ShowGameAction(Entity item) { this.item = item; }
  public final void execute() {
    GameCanvas.closeDialog();
    PauseScene.open();
    PauseScene.selectItem(this.item.spriteId);
    GameScene.getInstance().activeMenu.callback.execute();
  }
}
