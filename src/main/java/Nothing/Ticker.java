package Nothing;

import Nothing.main.GameCanvas;

import java.util.Hashtable;
import java.util.Vector;

// Texts looked up by type; the server sends them with the score scene's packets. The
// server's news lines wait here and run along the top of the screen one at a time.
public final class Ticker {
   private static Hashtable texts = new Hashtable();
   private static Vector news = new Vector();

   public Ticker() {
   }

   // Runs about once a second: the next news line shows once the last one has gone.
   public static void update() {
      if (news.size() > 0 && GameCanvas.messages.size() == 0) {
         GameCanvas.showMessage((String) news.elementAt(0));
         news.removeElementAt(0);
      }
   }

   public static void add(String line) {
      news.addElement(line);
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
