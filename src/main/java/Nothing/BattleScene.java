package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class BattleScene extends Scene {
    public static BattleScene instance;
    public static boolean noScale;
public static boolean noScaleView;

   public final void layout() {
   }
}
