package Nothing;

// Class: Nothing.MainMenuScene
// Note: The settings the main menu keeps.
public final class MainMenuScene extends Scene {
   public static MainMenuScene instance;
   public static boolean showKeyPad = true;
   public static boolean useWifi;

   public static MainMenuScene getInstance() {
      if (instance == null) {
         instance = new MainMenuScene();
      }
      return instance;
   }

   public final void select(int index) {
   }

   public final void layout() {
   }
}
