/*
 * An ActionCallback with no state whose execute only calls GameCanvas.closeDialog.
 */
package Nothing.main;

import Nothing.ActionCallback;

// Closes the dialog.
final class DialogDismissAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
