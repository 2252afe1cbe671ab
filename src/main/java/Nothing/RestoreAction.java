package Nothing;

import Nothing.main.GameCanvas;

// Back to the register form to mend it
final class RestoreAction implements ActionCallback {
   public final void execute() {
      GameCanvas.closeDialog();
   }
}
