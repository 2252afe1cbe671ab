package Nothing;

// Class: Nothing.SettingsScene
// Note: The settings screen.
public final class SettingsScene extends Scene {
   public static SettingsScene instance;

   public static SettingsScene getInstance() {
      if (instance == null) {
         instance = new SettingsScene();
      }
      return instance;
   }

   public final void layout() {
   }
}
