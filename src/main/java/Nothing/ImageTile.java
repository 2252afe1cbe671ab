/*
 * Holds an image with its width and height cached as shorts; frameIndex is -1 for a blank tile and
 * 0 otherwise.
 */
package Nothing;

import javax.microedition.lcdui.Image;

public final class ImageTile {
      public Image image;
      public short width;
      public short height;
      public int frameIndex;

   public ImageTile() {  frameIndex = -1;  } // blank tile (no image)

   public ImageTile(Image img) {
      this.image  = img;
      frameIndex   = 0;
      this.width   = (short)img.getWidth();
      this.height  = (short)img.getHeight();
   }
}
