package Nothing;

// Class: Nothing.GameScene
// Note: The item list with its details.
public final class GameScene extends Scene {
   public static GameScene instance;
   public static PauseScene pauseScene;
   public static boolean skipNext;
   public static boolean enabled;
   public static int iconSize = 24;
   public static int selectedIndex;
   public boolean paused;

   public static GameScene getInstance() {
      if (instance == null) {
         instance = new GameScene();
      }
      return instance;
   }

   public static Scene getConfig() {
      return getInstance();
   }

   public static void layout() {
   }

   public static void clear() {
   }

   public static void addLine(String line) {
   }
}
