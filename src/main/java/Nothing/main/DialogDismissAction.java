package Nothing.main;

import Nothing.ActionCallback;

// Class: Nothing.main.DialogDismissAction
// Note: Closes the dialog.
final class DialogDismissAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
