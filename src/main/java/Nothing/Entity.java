package Nothing;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.Entity
// Note: An item of the item list.
public class Entity {
   public String name = "";
   public int state;
   public short spriteId = -1;
   // Low and high price.
   public int[] pos = new int[2];

   // Draws the entity at (x, y) with an anchor; 3 is the centre.
   public void draw(Graphics g, int x, int y, int anchor) {
   }
}
