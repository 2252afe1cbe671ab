package Nothing;

// Class: Nothing.FrameRect
// Note: A frame cut from one of the sheets, in unscaled pixels.
public final class FrameRect {
   public short imageId;
   public short srcX;
   public short srcY;
   public short width;
   public short height;
}
