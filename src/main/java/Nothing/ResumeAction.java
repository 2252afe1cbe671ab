package Nothing;

import Nothing.main.GameCanvas;

final class ResumeAction implements ActionCallback {
  private GameScene scene;
  ResumeAction(GameScene scene) { this.scene = scene; }

  public final void execute() {
    // If flag is set, clear it and don't resume
    if (GameScene.skipNext) {
      GameScene.skipNext = false;
      return;
    }
    // Otherwise, resume the game
    GameCanvas.scroller.active = false;
    scene.paused = false;
    GameScene.pauseScene.resume();
  }
}
