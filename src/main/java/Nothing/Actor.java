package Nothing;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.Actor
// Note: Something that moves in the world.
public class Actor {
   public int unitId;
   public int ownerTag;
   public byte level;
   // World position, and the grid cell it stands on.
   public int x;
   public int y;
   public int posX;
   public int posY;
   public int state;
   public TouchPoint position;
   public int cooldown;
   public int idleTicks;
   public boolean pending;
   public boolean active;

   public Actor() {
   }

   public Actor(int kind, int id, byte level) {
      this.unitId = id;
      this.level = level;
   }

   public void moveTo(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public void attack() {
   }

   public void update() {
   }

   public void draw(Graphics g) {
   }
}
