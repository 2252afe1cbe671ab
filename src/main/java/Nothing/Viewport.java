package Nothing;

import Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Backgrounds, panels and texts of the screens: it lays out the login panel, draws the
// remember box, and the menu's background (a gradient made once for the screen size) and banner.
public final class Viewport {
   private static Image background;
   private int width;
   private int height;

   // Lays out the login panel above the soft-key bar: the user and password rows, the remember
   // box (or the repeat field) and the hotline row; the logo sits above it.
   public static void attach(LoginScreen screen) {
      int row = GameConfig.lineHeight + 4;
      screen.panelWidth = Math.min(GameCanvas.screenWidth - 8, 240);
      screen.panelHeight = 4 * row + 8;
      screen.panelX = (GameCanvas.screenWidth - screen.panelWidth) / 2;
      screen.panelY = GameCanvas.screenHeight - Scene.barHeight() - screen.panelHeight - 4;
      // The fields stand at boxX, moved right where the labels on their left would not fit.
      int x = Math.max(screen.boxX, screen.panelX + 6 + 7 * GameConfig.unitScale + GameCanvas.textFont.getWidth(Strings.passwordLabel + ":"));
      FeedbackHelper[] fields = {screen.userField, screen.passField, screen.repeatField};
      for (int i = 0; i < 3; i++) {
         fields[i].x = x;
         fields[i].y = screen.panelY + 6 + i * row;
         fields[i].width = Math.min(screen.boxWidth, screen.panelX + screen.panelWidth - 6 - x);
         fields[i].height = GameConfig.lineHeight;
      }
      screen.highlightX = x;
      screen.highlightY = screen.repeatField.y + (GameConfig.lineHeight - 12 * GameConfig.unitScale) / 2;
   }

   // Drops the background made for the former screen size.
   public static void reset() {
      background = null;
   }

   public final void resize() {
      width = GameCanvas.screenWidth;
      height = GameCanvas.screenHeight;
   }

   public final void draw(Graphics g) {
      if (background == null) {
         background = Image.createImage(width, height);
         Graphics bg = background.getGraphics();
         for (int i = 0; i < 16; i++) {
            bg.setColor(0x102040 + i * 0x020406);
            bg.fillRect(0, i * height / 16, width, height / 16 + 1);
         }
      }
      g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
   }

   // The remember box with its label, highlighted while it has the focus (2).
   public final void draw(Graphics g, int x, int y, int focus, boolean checked) {
      int size = 12 * GameConfig.unitScale;
      String label = checked ? Strings.toggleOn : Strings.toggleOff;
      if (focus == 2) {
         g.setColor(0x3870b0);
         g.fillRect(x - 3, y - 3, size + 12 + GameCanvas.textFont.getWidth(label), size + 6);
      }
      g.setColor(0xffffff);
      g.drawRect(x, y, size, size);
      if (checked) {
         g.fillRect(x + 3, y + 3, size - 5, size - 5);
      }
      drawText(g, label, x + size + 6, y + size / 2 - GameCanvas.textFont.getHeight() / 2, 0);
   }

   // The logo, centred on (x, y).
   public static void drawBanner(Graphics g, int x, int y) {
      if (Scene.backgroundImage != null) {
         g.drawImage(Scene.backgroundImage, x, y, Graphics.HCENTER | Graphics.VCENTER);
      }
   }

   // A panel with a lighter edge.
   public static void drawPanel(Graphics g, int x, int y, int w, int h, int style) {
      g.setColor(0x183050);
      g.fillRect(x, y, w, h);
      g.setColor(0x6080b0);
      g.drawRect(x, y, w - 1, h - 1);
   }

   public static void drawText(Graphics g, String text, int x, int y, int anchor) {
      GameCanvas.textFont.drawString(g, text, x, y, anchor);
   }
}
