package Nothing;

// An actor drawn facing the way it walks, towards targetX.
public class Display extends Actor {
   // The drawRegion transform that mirrors a frame.
   public static final int FLIP_X = javax.microedition.lcdui.game.Sprite.TRANS_MIRROR;
   public int targetX;

   public Display(int kind, int id, byte level) {
      super(kind, id, level);
   }
}
