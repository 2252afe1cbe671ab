package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class TutorialScene extends Scene {
   public static TutorialScene instance;

}
