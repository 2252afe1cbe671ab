package Nothing;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

// The world's images and frames, and the saved records. Image id N is the jar's /on/N.on.
public final class Assets {
   // The player, a computer player and a unit, cut from sheet 5.
   public static FrameRect[] frames = {new FrameRect(5, 0, 0, 12, 24), new FrameRect(5, 12, 0, 12, 18), new FrameRect(5, 24, 0, 8, 8)};
   private static Hashtable tiles = new Hashtable();
   public Image texture;

   public static Assets getSheet(int id) {
      Assets sheet = new Assets();
      sheet.texture = getImageTile(id).image;
      return sheet;
   }

   // The image id, loaded once; a blank tile when the jar has none.
   public static ImageTile getImageTile(int id) {
      ImageTile tile = (ImageTile) tiles.get(new Integer(id));
      if (tile == null) {
         try {
            tile = new ImageTile(Image.createImage("/on/" + id + ".on"));
         } catch (Exception e) {
            tile = new ImageTile();
         }
         tiles.put(new Integer(id), tile);
      }
      return tile;
   }

   public static ImageTile getItemTile(short id) {
      return getImageTile(id);
   }

   // Tile id shows frame id.
   public static TileInfo getItemInfo(short id) {
      return new TileInfo(id);
   }

   // A region of sheet imageId, in unscaled pixels, drawn at (x, y).
   public static void drawFrame(Graphics g, int imageId, int srcX, int srcY, int width, int height, int x, int y, int transform) {
      int s = GameConfig.unitScale;
      g.drawRegion(getImageTile(imageId).image, srcX * s, srcY * s, width * s, height * s, transform, x, y, 0);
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
