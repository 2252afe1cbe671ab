package Nothing;

// Class: Nothing.Player
// Note: A player in the world.
public class Player extends Display {
   public String name = "";
   public int power;
   public boolean armed;
   public boolean hasTarget;
   public int morale = 100;
   public TouchPoint pendingMove;

   public Player(int kind, int id, byte level) {
      super(kind, id, level);
   }

   public void reset() {
   }

   public void tick() {
   }

   public void skipTurn() {
   }

   public void update() {
   }
}
