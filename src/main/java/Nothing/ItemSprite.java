package Nothing;

import javax.microedition.lcdui.Graphics;

public final class ItemSprite {

  public short x;
  public short id;
  public byte kind;
  public byte flag;
  public boolean visible;
  public String label;
  public short width, height;

  // Draws the image tile for id centred on (screenX, screenY).
  public final void draw(Graphics g, int screenX, int screenY) {
    ImageTile t = Assets.getImageTile(this.id);
    if (t.frameIndex == -1) return;
    g.drawRegion(t.image, 0, 0, t.width, t.height, 0, screenX, screenY, 3);
  }
}
