package Nothing;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.Renderer
// Note: Panels and arrows.
public final class Renderer {
   public static Renderer instance;
   public static MenuIcon arrowSprite;

   public static Renderer getInstance() {
      if (instance == null) {
         instance = new Renderer();
      }
      return instance;
   }

   public final void layout() {
   }

   // A filled panel with a lighter edge.
   public static void drawPanel(int x, int y, int w, int h, int color, Graphics g) {
      g.setColor(color);
      g.fillRect(x, y, w, h);
   }
}
