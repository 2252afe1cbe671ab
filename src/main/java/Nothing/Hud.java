package Nothing;

import Nothing.main.GameCanvas;

// Questions put over the scene.
public final class Hud {
   // Asks text with a yes / no choice; yes runs onConfirm.
   public final void show(String text, ActionCallback onConfirm, int type) {
      GameCanvas.showOptionDialog(text, onConfirm);
   }

   public final void layout() {
   }
}
