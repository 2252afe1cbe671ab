/*
 * A map sprite holding a grid position, a tile id, a frame and a byte that is passed as the
 * drawRegion transform argument. Drawing resolves the tile, converts grid units to pixels with
 * WorldObject.pixelScale and tests the result against the camera rectangle before drawing.
 */
package Nothing;

import Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

// Map sprite drawn from a tile entry, culled against the camera.
public final class Sprite extends MapObject {

  public short frame;
  public short tileId;
  public byte alpha;
  // Resolves the tile through SceneRouter instead of Assets and always
  // draws it as an image tile.
  public boolean useAltTable = false;

  public Sprite() { }

  /**
   * layer is narrowed to a byte for depth and frameIdx to a short; gx and gy are grid units.
   */
  public Sprite(int layer, int gx, int gy, int frameIdx, short tileId) {
    this.depth = (byte) layer;
    this.x = gx;
    this.y = gy;
    this.frame = (short) frameIdx;
    this.tileId = tileId;
  }

  // Image-tile path for the alt table and tile modes 0x44..0x46, frame-rect
  // path otherwise. Nothing is drawn outside the camera view.
  @Override
  public final void draw(Graphics g) {
    TileInfo tile = null;
    if (this.useAltTable) {
      tile = SceneRouter.getTileInfo(this.tileId);
    } else {
      tile = Assets.getItemInfo(this.tileId);
    }
    if (this.useAltTable || SceneRouter.tileMode == 0x44 || SceneRouter.tileMode == 0x45 || SceneRouter.tileMode == 0x46) {
      int fid = tile.frameId;
      // Pixel position is the grid coordinate plus the tile offset, times pixelScale; for example,
      // x 10 with offset 2 at scale 4 gives 48.
      int px = (this.x + tile.offsetX) * WorldObject.pixelScale;
      int py = (this.y + tile.offsetY) * WorldObject.pixelScale;
      ImageTile image = Assets.getImageTile(fid);
      // The tile's span must overlap the screen-sized camera window on both axes; touching edges
      // count as visible.
      if (px + image.width >= CameraController.getInstance().cameraX
          && px <= CameraController.getInstance().cameraX + GameCanvas.screenWidth
          && py + image.height >= CameraController.getInstance().cameraY
          && py <= CameraController.getInstance().cameraY + GameCanvas.screenHeight) {
        if (image.frameIndex != -1) {
          g.drawRegion(image.image, 0, 0, image.width, image.height, this.alpha, px, py, 0);
        }
        return;
      }
      return;
    }

    FrameRect f = Assets.frames[tile.frameId];
    // The cull box extends one frame width or height on each side of the anchor; for example, x
    // 10, offset 0, width 3 at scale 2 tests 26 >= cameraX and 14 <= cameraX+screenWidth.
    if ((this.x + tile.offsetX + f.width) * WorldObject.pixelScale
        >= CameraController.getInstance().cameraX
        && (this.x + tile.offsetX - f.width) * WorldObject.pixelScale
              <= CameraController.getInstance().cameraX + GameCanvas.screenWidth
        && (this.y + tile.offsetY + f.height) * WorldObject.pixelScale
              >= CameraController.getInstance().cameraY
        && (this.y + tile.offsetY - f.height) * WorldObject.pixelScale
              <= CameraController.getInstance().cameraY + GameCanvas.screenHeight) {
      int px = (this.x + tile.offsetX) * WorldObject.pixelScale;
      int py = (this.y + tile.offsetY) * WorldObject.pixelScale;
      // The source region is the frame rectangle multiplied by unitScale, while the destination
      // uses pixelScale.
      g.drawRegion(Assets.getSheet(f.imageId).texture,
          f.srcX * GameConfig.unitScale, f.srcY * GameConfig.unitScale,
          f.width * GameConfig.unitScale, f.height * GameConfig.unitScale,
          this.alpha, px, py, 0);
      return;
    }
  }

  @Override public final void release() { }
}
