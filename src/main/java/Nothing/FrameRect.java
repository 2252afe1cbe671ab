package Nothing;

// A frame cut from one of the sheets, in unscaled pixels.
public final class FrameRect {
   public short imageId;
   public short srcX;
   public short srcY;
   public short width;
   public short height;

   public FrameRect(int imageId, int srcX, int srcY, int width, int height) {
      this.imageId = (short) imageId;
      this.srcX = (short) srcX;
      this.srcY = (short) srcY;
      this.width = (short) width;
      this.height = (short) height;
   }
}
