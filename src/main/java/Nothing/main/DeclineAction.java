package Nothing.main;

import Nothing.ActionCallback;

// Class: Nothing.main.DeclineAction
// Note: Closes the dialog.
final class DeclineAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
