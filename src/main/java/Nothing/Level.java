package Nothing;

// Class: Nothing.Level
// Note: The level the world shows.
public final class Level {
   public static int currentLevel;
   public static int gridRows;
   public static int gridCols;

   public static void reset() {
   }

   public static void teleport(short key, byte level) {
   }
}
