package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class AboutScene extends Scene {
   public static AboutScene instance;

}
