package Nothing;

import Nothing.main.GameCanvas;

// An entry of the login screen's menu: shows the about text (line 2 of the text pack) in a dialog
final class OpenAboutAction implements ActionCallback {
   public final void execute() {
      GameCanvas.showInfoDialog(Scene.messages[1]);
   }
}
