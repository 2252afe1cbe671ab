package Nothing;

import javax.microedition.lcdui.Graphics;

// Character built from several parts, each with its own offset.
public final class Npc extends Entity {

  public byte kind;
  public byte level;
  // Part ids.
  public short[] ids;
  // Per-part X offsets.
  public byte[] offsetX;
  // Per-part Y offsets.
  public byte[] offsetY;

  // Draws part idx at (destX, destY); with FLIP_X the X offset is mirrored.
  // Sprite ids from 2000 use image tiles, lower ones frame rects.
  public final void drawFrame(Graphics g, int idx, int destX, int destY, int mirror) {
    if (super.spriteId == -1) return;
    if (super.spriteId >= 2000) {
      ImageTile it = Assets.getItemTile(this.ids[idx]);
      if (it.frameIndex != -1) {
        int adjX = this.offsetX[idx] * GameConfig.unitScale;
        if (mirror == Display.FLIP_X) adjX -= (this.offsetX[idx] * GameConfig.unitScale) * 2 + it.width;
        int adjY = this.offsetY[idx] * GameConfig.unitScale;
        g.drawRegion(it.image, 0, 0, it.width, it.height, mirror, destX + adjX, destY + adjY, 0);
      }
      return;
    }

    FrameRect fr = Assets.frames[this.ids[idx]];

    int ox = this.offsetX[idx] * GameConfig.unitScale;
    int oy = this.offsetY[idx] * GameConfig.unitScale;
    if (mirror == Display.FLIP_X) ox -= (this.offsetX[idx] * GameConfig.unitScale) * 2 + fr.width * GameConfig.unitScale;
    int dx = destX + ox;
    int dy = destY + oy;

    Assets.drawFrame(g, fr.imageId, fr.srcX, fr.srcY, fr.width, fr.height, dx, dy, mirror);
  }
}
