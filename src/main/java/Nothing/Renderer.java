package Nothing;

import javax.microedition.lcdui.Graphics;

// Panels and arrows of the soft keypad; it loads the arrow strip (up.png: an arrow pointing left).
public final class Renderer {
   public static Renderer instance;
   public static MenuIcon arrowSprite;

   public static Renderer getInstance() {
      if (instance == null) {
         instance = new Renderer();
      }
      return instance;
   }

   private Renderer() {
      layout();
   }

   // Loads the keypad's arrow strip at the scale of the interface.
   public final void layout() {
      MenuIcon.load("up", 13 * GameConfig.scale, 11 * GameConfig.scale);
   }

   // A filled panel with a lighter edge.
   public static void drawPanel(int x, int y, int w, int h, int color, Graphics g) {
      g.setColor(color);
      g.fillRect(x, y, w, h);
      g.setColor(color | 0x404040);
      g.drawRect(x + 1, y + 1, w - 3, h - 3);
   }
}
