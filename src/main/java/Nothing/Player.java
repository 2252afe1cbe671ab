package Nothing;

// A player in the world. Its power grows a point a frame and arms it at 100; standing with
// no wait left, it takes its turn (checkAttack, then chooseMove) and walks to pendingMove.
public class Player extends Display {
   public String name = "";
   public int power;
   public boolean armed;
   public boolean hasTarget;
   public int morale = 100;
   // The grid cell it walks to.
   public TouchPoint pendingMove;

   public Player(int kind, int id, byte level) {
      super(kind, id, level);
   }

   public void reset() {
      power = 0;
      armed = hasTarget = false;
      pendingMove = null;
      state = cooldown = 0;
   }

   public void tick() {
      power++;
      if (power >= 100) {
         armed = true;
      }
      if (cooldown > 0) {
         cooldown--;
      } else if (pendingMove == null) {
         checkAttack();
         chooseMove();
      }
   }

   public void checkAttack() {
   }

   public void chooseMove() {
   }

   // Waits a second before its next turn.
   public void skipTurn() {
      cooldown = 20;
   }

   public void update() {
      if (pendingMove != null) {
         targetX = pendingMove.x << 2;
         if (step(targetX, pendingMove.y << 2, 2)) {
            pendingMove = null;
            state = 0;
         }
      }
   }
}
