package Nothing;

import java.util.Vector;

// Class: Nothing.GameScreen
// Note: A screen of the game that returns to the main scene.
public final class GameScreen extends Scene {
   public MapView menu = new MapView();
   public MenuEntry menuItems;
   public boolean busy;
   public boolean[] flags = new boolean[3];
   public Vector history = new Vector();
   public SceneRouter router;

   public static void open(SceneRouter router, Scene scene, int mode) {
      scene.show();
   }
}
