package Nothing;

import javax.microedition.lcdui.Graphics;

// Something that moves in the world.
public class Actor {
   public int unitId;
   public int ownerTag;
   public byte level;
   // World position, and the grid cell of 4 px it stands on.
   public int x;
   public int y;
   public int posX;
   public int posY;
   public int state;
   // The point it walks to; null once it has done there.
   public TouchPoint position;
   // Frames it still stands, and frames it has stood.
   public int cooldown;
   public int idleTicks;
   public boolean pending;
   public boolean active;
   // Its frame in Assets.frames.
   public short frame;

   public Actor() {
   }

   public Actor(int kind, int id, byte level) {
      this.unitId = id;
      this.level = level;
   }

   public void moveTo(int x, int y) {
      this.x = x;
      this.y = y;
      posX = x >> 2;
      posY = y >> 2;
   }

   // Steps up to speed px on each axis towards (tx, ty); true once there.
   public final boolean step(int tx, int ty, int speed) {
      idleTicks = 0;
      moveTo(x + Math.max(-speed, Math.min(speed, tx - x)), y + Math.max(-speed, Math.min(speed, ty - y)));
      return x == tx && y == ty;
   }

   // Done at its point: the next one is picked on the next frame.
   public void attack() {
      position = null;
   }

   public void update() {
   }

   // Its frame, outlined, standing on (x, y); mirrored with Display.FLIP_X.
   public void draw(Graphics g, int transform) {
      FrameRect f = Assets.frames[frame];
      int w = f.width * GameConfig.unitScale;
      int h = f.height * GameConfig.unitScale;
      int left = x * WorldObject.pixelScale - w / 2;
      int top = y * WorldObject.pixelScale - h;
      Assets.drawFrame(g, f.imageId, f.srcX, f.srcY, f.width, f.height, left, top, transform);
      g.setColor(0x402010);
      g.drawRect(left, top, w - 1, h - 1);
   }
}
