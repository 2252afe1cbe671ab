package Nothing;

import Nothing.main.GameCanvas;

// Class: Nothing.SkipAction
// Note: Skips a failed download
final class SkipAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
