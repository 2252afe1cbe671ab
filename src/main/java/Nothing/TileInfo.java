package Nothing;

// A map tile: its frame and where it sits from the sprite's position.
public final class TileInfo {
   public short frameId;
   public short offsetX;
   public short offsetY;

   public TileInfo(short frameId) {
      this.frameId = frameId;
   }
}
