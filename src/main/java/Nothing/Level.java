package Nothing;

// The level the world shows; gridRows and gridCols are its border in tiles.
public final class Level {
   public static int currentLevel;
   public static int gridRows;
   public static int gridCols;

   // Back to the start of the level: the prompt may show again, and each unit goes back to a
   // spawn point.
   public static void reset() {
      Unit.hasTriggered = false;
      for (int i = 0; i < SceneRouter.units.size(); i++) {
         Unit unit = (Unit) SceneRouter.units.elementAt(i);
         unit.placeRandom();
         unit.init();
      }
   }

   // The world shows level; it has one map, which every door key leads to.
   public static void teleport(short key, byte level) {
      currentLevel = level;
   }
}
