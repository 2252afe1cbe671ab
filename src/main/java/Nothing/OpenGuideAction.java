package Nothing;

import Nothing.main.GameCanvas;

// An entry of the login screen's menu: shows the guide text (line 3 of the text pack) in a dialog
final class OpenGuideAction implements ActionCallback {
   public final void execute() {
      GameCanvas.showInfoDialog(Scene.messages[2]);
   }
}
