package Nothing;

import Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.Viewport
// Note: Backgrounds, panels and texts of the screens.
public final class Viewport {
   public static void attach(LoginScreen screen) {
   }

   public static void reset() {
   }

   public final void resize() {
   }

   public final void draw(Graphics g) {
   }

   public final void draw(Graphics g, int x, int y, int focus, boolean checked) {
   }

   public static void drawBanner(Graphics g, int x, int y) {
   }

   public static void drawPanel(Graphics g, int x, int y, int w, int h, int style) {
      g.setColor(0x183050);
      g.fillRect(x, y, w, h);
   }

   public static void drawText(Graphics g, String text, int x, int y, int anchor) {
      GameCanvas.textFont.drawString(g, text, x, y, anchor);
   }
}
