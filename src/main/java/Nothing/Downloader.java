package Nothing;

import java.util.Vector;

// Class: Nothing.Downloader
// Note: Downloads.
public final class Downloader {
   public static Downloader cache = new Downloader();
   public int state;
   private Vector entries = new Vector();

   public final int indexOf(String id) {
      return -1;
   }

   public final void store(byte[] data) {
   }

   static Vector getEntries(Downloader owner) {
      return owner.entries;
   }
}
