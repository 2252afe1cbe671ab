package Nothing;

// The scale of the world's coordinates.
public final class WorldObject {
   // Screen pixels per world unit.
   public static int pixelScale = 1;
}
