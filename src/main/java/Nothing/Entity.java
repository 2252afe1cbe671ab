package Nothing;

import javax.microedition.lcdui.Graphics;

// An item of the item list; each is an Npc, drawn from its parts.
public class Entity {
   public String name = "";
   public int state;
   public short spriteId = -1;
   // Low and high price.
   public int[] pos = new int[2];

   // Draws the parts at their offsets from (x, y), which are from the centre, anchor 3.
   public void draw(Graphics g, int x, int y, int anchor) {
      Npc npc = (Npc) this;
      for (int i = 0; i < npc.ids.length; i++) {
         npc.drawFrame(g, i, x, y, 0);
      }
   }
}
