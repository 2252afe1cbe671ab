package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

// The units of each team.
public final class Board {
   public static Vector[] unitsByTeam = new Vector[]{new Vector(), new Vector()};

   // Nothing in the world selects a unit, so there is no selection to clear.
   public static void deselect() {
   }

   // The player with ownerTag spends its power on the unit: the number rises over the player.
   public static void attack(int unitId, int ownerTag) {
      for (int i = 0; i < SceneRouter.actors.size(); i++) {
         Player player = (Player) SceneRouter.actors.elementAt(i);
         if (player.ownerTag == ownerTag) {
            GameCanvas.spawnTextEffect(String.valueOf(player.power), player.x, player.y, 0, 1);
            player.power = 0;
            return;
         }
      }
   }
}
