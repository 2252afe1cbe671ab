package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class ResultScene extends Scene {
   public static ResultScene instance;

   public final void layout() {
   }
}
