package Nothing;

import Nothing.main.GameCanvas;

// An entry of the login screen's menu: shows the credits text (line 4 of the text pack) in a dialog
final class OpenCreditsAction implements ActionCallback {
   public final void execute() {
      GameCanvas.showInfoDialog(Scene.messages[3]);
   }
}
