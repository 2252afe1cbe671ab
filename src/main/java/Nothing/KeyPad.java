package Nothing;

// Class: Nothing.KeyPad
// Note: The soft keypad of touch screens.
public final class KeyPad {
   public int x;
   public int y;
   public int width;
   public int height;
   public int rows;
   public int columns;
   public int cellWidth;
   public int cellHeight;
   public int[] keyCodes = new int[0];
   public String[] labels = new String[0];
   public boolean expanded;
   public int fullX;
   public int fullY;
   public int fullRows;
   public int fullColumns;
   public int fullCellWidth;
   public int fullCellHeight;
   public String[] fullKeys = new String[0];
   public String[] fullLabels = new String[0];
   public int pressedIndex = -1;
   public boolean holdPending;
   public long holdStart;

   public static void toggleMode() {
   }

   public final void refresh() {
   }
}
