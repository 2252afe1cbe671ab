/*
 * An ActionCallback with no fields; execute does nothing but call GameCanvas.closeDialog.
 */
package Nothing.main;

import Nothing.ActionCallback;

// Closes the dialog.
final class PromptOkAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
