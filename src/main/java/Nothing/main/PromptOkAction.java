package Nothing.main;

import Nothing.ActionCallback;

// Class: Nothing.main.PromptOkAction
// Note: Closes the dialog.
final class PromptOkAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
