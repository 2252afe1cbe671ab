package Nothing;

import java.util.Vector;

// A screen of the game whose back key (ResetGameTask) clears it and returns to the main
// scene. Nothing in the program opens one.
public final class GameScreen extends Scene {
   public MapView menu = new MapView();
   public MenuEntry menuItems;
   public boolean busy;
   public boolean[] flags = new boolean[3];
   public Vector history = new Vector();
   public SceneRouter router;

   public GameScreen() {
      backMenu = new MenuEntry(Strings.backLabel, new ResetGameTask(this));
   }

   // Opens scene, the camera on the router's world; the main scene keeps the world's mode (0).
   public static void open(SceneRouter router, Scene scene, int mode) {
      scene.initMenu();
      CameraController.getInstance().setTarget(router);
   }
}
