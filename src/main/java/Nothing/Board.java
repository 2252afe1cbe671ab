package Nothing;

import java.util.Vector;

// Class: Nothing.Board
// Note: The units of each team.
public final class Board {
   public static Vector[] unitsByTeam = new Vector[]{new Vector(), new Vector()};

   public static void deselect() {
   }

   public static void attack(int unitId, int ownerTag) {
   }
}
