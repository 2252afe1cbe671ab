package Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// A strip of equal frames cut from one image.
public final class MenuIcon {
   public final Image image;
   public final int width;
   public final int height;

   public MenuIcon(Image image, int width, int height) {
      this.image = image;
      this.width = width;
      this.height = height;
   }

   // Loads the keypad's arrow strip.
   public static void load(String name, int width, int height) {
      Renderer.arrowSprite = new MenuIcon(ResourceLoader.loadImage(name), width, height);
   }

   // Draws frame (wrapped to the strip) at (x, y) with a drawRegion transform and anchor.
   public final void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
      if (image == null) {
         return;
      }
      int frames = Math.max(1, image.getWidth() / width);
      int w = Math.min(width, image.getWidth());
      int h = Math.min(height, image.getHeight());
      g.drawRegion(image, frame % frames * w, 0, w, h, transform, x, y, anchor == 3 ? Graphics.HCENTER | Graphics.VCENTER : Graphics.TOP | Graphics.LEFT);
   }
}
