package Nothing;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

// Class: Nothing.Assets
// Note: The world's images and frames, and the saved records.
public final class Assets {
   public static FrameRect[] frames = new FrameRect[0];
   public Image texture;

   public static Assets getSheet(int id) {
      return new Assets();
   }

   public static ImageTile getImageTile(int id) {
      return new ImageTile();
   }

   public static ImageTile getItemTile(short id) {
      return new ImageTile();
   }

   public static TileInfo getItemInfo(short id) {
      return new TileInfo();
   }

   public static void drawFrame(Graphics g, int imageId, int srcX, int srcY, int width, int height, int x, int y, int transform) {
   }

   // The record's data, or null when there is none.
   public static DataInputStream openRecord(String name) {
      try {
         RecordStore store = RecordStore.openRecordStore(name, false);
         byte[] data = store.getRecord(1);
         store.closeRecordStore();
         return data == null ? null : new DataInputStream(new ByteArrayInputStream(data));
      } catch (Exception e) {
         return null;
      }
   }

   // Deletes every record store of the MIDlet.
   public static void clearRecords() {
      String[] names = RecordStore.listRecordStores();
      for (int i = 0; names != null && i < names.length; i++) {
         try {
            RecordStore.deleteRecordStore(names[i]);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
