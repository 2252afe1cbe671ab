/*
 * An ActionCallback that hands execute straight to GameCanvas.closeDialog, keeping no state.
 */
package Nothing.main;

import Nothing.ActionCallback;

// Closes the dialog.
final class DeclineAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
