package Nothing;

import Nothing.main.GameCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

// Reads the game's resources. A pack is a folder of the jar: open(pack) makes the later
// reads look in it until close. Images are PNG files, texts are UTF-8 files read a line each.
public final class ResourceLoader {
   private static String pack = "";

   public static void open(String name) {
      pack = "/" + name;
   }

   public static void close() {
      pack = "";
   }

   public static Image getImage(String name) {
      try {
         return Image.createImage(pack + "/" + name + ".png");
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
   }

   // The lines of a text resource of the open pack; none when it is missing.
   public static String[] get(String name) {
      Vector lines = new Vector();
      try {
         InputStream in = ResourceLoader.class.getResourceAsStream(pack + "/" + name);
         if (in != null) {
            StringBuffer bytes = new StringBuffer();
            int b;
            while ((b = in.read()) != -1) {
               bytes.append((char) b);
            }
            in.close();
            String text = new String(bytes.toString().getBytes("ISO-8859-1"), "UTF-8");
            int start = 0;
            for (int i = 0; i <= text.length(); i++) {
               if (i == text.length() || text.charAt(i) == '\n') {
                  if (i > start || i < text.length()) {
                     lines.addElement(text.substring(start, i).replace('|', '\n'));
                  }
                  start = i + 1;
               }
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
      String[] result = new String[lines.size()];
      lines.copyInto(result);
      return result;
   }

   // Shows the wait screen with text while images load.
   public static void beginLoad(String text) {
      GameCanvas.showMenu(text);
   }

   public static Image loadImage(String name) {
      return getImage(name);
   }

   public static void endLoad() {
      GameCanvas.closeDialog();
   }
}
