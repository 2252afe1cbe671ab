package Nothing;

import Nothing.main.GameCanvas;

// An entry of the login screen's menu: shows the help text (line 1 of the text pack) in a dialog
final class OpenHelpTask implements ActionCallback {
   final LoginScreen owner;

   OpenHelpTask(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameCanvas.showInfoDialog(Scene.messages[0]);
   }
}
