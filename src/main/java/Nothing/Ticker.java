package Nothing;

// Class: Nothing.Ticker
// Note: Texts looked up by type.
public final class Ticker {
   public Ticker() {
   }

   public static void update() {
   }

   public static String lookup(short type) {
      return "";
   }
}
