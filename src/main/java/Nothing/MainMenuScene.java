package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

// The settings the main menu keeps: the soft keypad of touch screens and, on BlackBerry
// devices, wifi for the connection. SettingsScene shows them with the server number.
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

   // Changes the setting of SettingsScene's row: 0 flips the soft keypad, 1 takes the next server
   // of the group, 2 flips wifi; any other row (ChainedAction's) changes none. Then the canvas is
   // laid out again with them, which builds or drops the soft keypad.
   public final void select(int row) {
      PlaySetup setup = PlaySetup.getInstance();
      if (row == 0) {
         showKeyPad = !showKeyPad;
      } else if (row == 1) {
         setup.serverNumber = setup.serverNumber % GameMidlet.serverHosts[setup.serverGroup].length + 1;
      } else if (row == 2) {
         useWifi = !useWifi;
      }
      GameCanvas.instance.updateLayout();
   }

   public final void layout() {
   }
}
