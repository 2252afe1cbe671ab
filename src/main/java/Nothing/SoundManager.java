package Nothing;

// A scene that the canvas compares with the current one and lays out.
public final class SoundManager extends Scene {
    public static SoundManager instance;
    public static SoundManager getInstance() {
   if (instance == null) {
      instance = new SoundManager();
   }
   return instance;
}

   public final void layout() {
   }
}
