package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class DialogScene extends Scene {
   public static DialogScene instance;

   public final void layout() {
   }
}
