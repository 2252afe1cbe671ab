package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

// Class: Nothing.ScoreScene
// Note: The score scene.
public final class ScoreScene extends Scene {
   public static ScoreScene instance;
   public Vector items = new Vector();
   public int selectedIndex;
   public boolean open;

   public static ScoreScene getInstance() {
      if (instance == null) {
         instance = new ScoreScene();
      }
      return instance;
   }

   public static void showMessage(String text) {
      GameCanvas.showInfoDialog(text);
   }

   public final void layout() {
   }
}
