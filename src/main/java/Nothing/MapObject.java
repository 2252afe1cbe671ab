package Nothing;

import javax.microedition.lcdui.Graphics;

// Something placed on the map.
public abstract class MapObject {
   public byte depth;
   public int x;
   public int y;

   public abstract void draw(Graphics g);

   public abstract void release();
}
