package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class ShopScene extends Scene {
    public static ShopScene instance;
    public static ShopScene getInstance() {
   if (instance == null) {
      instance = new ShopScene();
   }
   return instance;
}

   public final void layout() {
   }
}
