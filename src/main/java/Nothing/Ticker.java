package Nothing;

import java.util.Hashtable;

// Class: Nothing.Ticker
// Note: Texts looked up by type; the stand-in sends them with the score scene's packets.
public final class Ticker {
   private static Hashtable texts = new Hashtable();

   public Ticker() {
   }

   public static void update() {
   }

   public static void put(int type, String text) {
      texts.put(new Integer(type), text);
   }

   // The text of the type, "" when none came.
   public static String lookup(short type) {
      String text = (String) texts.get(new Integer(type));
      return text == null ? "" : text;
   }
}
