package Nothing;

import Nothing.main.GameCanvas;

// Skips a failed download
final class SkipAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
