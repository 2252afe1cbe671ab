package Nothing.main;

import Nothing.GameMenu;
import Nothing.LoginScreen;
import Nothing.Player;
import Nothing.Scene;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// The MIDlet. It shows the game canvas with the login screen and starts the game loop.
public final class GameMidlet extends MIDlet {
   public static GameMidlet instance;
   public static Display display;
   // The scene that a login opens.
   public static Scene mainScene;
   public static Player player;
   public static int buildType = 0;
   // The servers, by group and number; the application property "Server" (host:port) overrides
   // the first one.
   public static String[][] serverHosts = {{"localhost"}};
   public static int[][] serverPorts = {{7700}};
   private GameCanvas canvas;

   public GameMidlet() {
      instance = this;
   }

   protected final void startApp() {
      if (canvas != null) {
         return;
      }
      String server = getAppProperty("Server");
      if (server == null) {
         server = System.getProperty("game.server");
      }
      if (server != null && server.indexOf(':') > 0) {
         serverHosts[0][0] = server.substring(0, server.indexOf(':'));
         serverPorts[0][0] = Integer.parseInt(server.substring(server.indexOf(':') + 1));
      }
      display = Display.getDisplay(this);
      player = new Player(0, 0, (byte) 0);
      mainScene = GameMenu.getInstance();
      canvas = new GameCanvas();
      display.setCurrent(canvas);
      LoginScreen login = LoginScreen.getInstance();
      login.load();
      login.show();
      canvas.startGameLoop();
   }

   protected final void pauseApp() {
   }

   protected final void destroyApp(boolean unconditional) {
   }
}
