package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.SceneRouter
// Note: The world of the current mode and its actors.
public final class SceneRouter {
   public static SceneRouter instance;
   public static Vector actors = new Vector();
   public static Vector units = new Vector();
   public static int viewWidth = 20;
   public static int tileMode;

   public SceneRouter() {
      instance = this;
   }

   public final void setMode(int mode) {
      tileMode = mode;
   }

   public final void update() {
   }

   public final void draw(Graphics g) {
   }

   public final void drawHud(Graphics g) {
   }

   public static TileInfo getTileInfo(short id) {
      return new TileInfo();
   }

   public static boolean isFree(int x, int y) {
      return true;
   }
}
