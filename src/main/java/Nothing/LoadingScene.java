package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class LoadingScene extends Scene {
    public static LoadingScene instance;
    public static LoadingScene getInstance() {
   if (instance == null) {
      instance = new LoadingScene();
   }
   return instance;
}

   public final void layout() {
   }
}
