package Nothing.main;

import Nothing.ActionCallback;

// Class: Nothing.main.InfoCloseAction
// Note: Closes the dialog.
final class InfoCloseAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
