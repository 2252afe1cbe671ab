package Nothing;

// Which server to play on.
public final class PlaySetup extends Scene {
   public static PlaySetup instance;
   // Index into GameMidlet.serverHosts, and the 1-based server number in it.
   public int serverGroup;
   public int serverNumber = 1;

   public static PlaySetup getInstance() {
      if (instance == null) {
         instance = new PlaySetup();
      }
      return instance;
   }

   public final void layout() {
   }
}
