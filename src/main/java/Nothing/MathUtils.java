package Nothing;

import java.util.Random;

import javax.microedition.rms.RecordStore;

// Numbers, random numbers and saving records.
public final class MathUtils {
   private static Random random;

   public static void init() {
      random = new Random();
   }

   public static int abs(int n) {
      return n < 0 ? -n : n;
   }

   // A random number from 0 to n - 1.
   public static int randomInt(int n) {
      if (random == null) {
         init();
      }
      return n <= 0 ? 0 : (random.nextInt() & 0x7fffffff) % n;
   }

   // The larger of the two axis distances.
   public static int distance(int x1, int y1, int x2, int y2) {
      return Math.max(abs(x1 - x2), abs(y1 - y2));
   }

   // Writes data as the only record of the store.
   public static void saveRecord(String name, byte[] data) {
      try {
         RecordStore store = RecordStore.openRecordStore(name, true);
         if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
         } else {
            store.setRecord(1, data, 0, data.length);
         }
         store.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
