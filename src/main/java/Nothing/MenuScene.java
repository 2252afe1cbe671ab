package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class MenuScene extends Scene {
   public static MenuScene instance;

   public final void layout() {
   }
}
