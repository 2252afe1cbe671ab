package Nothing;

import Nothing.main.GameCanvas;

// The soft keypad of touch screens, at the bottom of the screen; the scenes get the height
// above it. Its cells are the soft keys, the arrows, fire and the mode cell (2), whose short press
// opens the full pad of digits and whose long press steps the input mode. GameCanvas runs and
// paints it.
public final class KeyPad {
   public int x;
   public int y;
   public int width;
   public int height;
   public int rows = 2;
   public int columns = 4;
   public int cellWidth;
   public int cellHeight = 24 * GameConfig.scale;
   public int[] keyCodes = {-6, -1, 0, -7, -3, -2, -4, -5};
   public String[] labels = {Strings.keyPadLabels[0], "Top", "ABC", Strings.keyPadLabels[1], "Left", "Down", "Right", Strings.labelOk};
   public boolean expanded;
   public int fullX;
   public int fullY;
   public int fullRows = 3;
   public int fullColumns = 4;
   public int fullCellWidth;
   public int fullCellHeight;
   // The digit of each cell of the full pad; cell 3 steps the mode and cell 7 closes the pad.
   public String[] fullKeys = {"1", "2", "3", "", "4", "5", "6", "", "7", "8", "9", "0"};
   public String[] fullLabels = new String[12];
   public int pressedIndex = -1;
   public boolean holdPending;
   public long holdStart;

   public KeyPad() {
      cellWidth = fullCellWidth = GameCanvas.screenWidth / columns;
      width = cellWidth * columns;
      height = cellHeight * rows;
      fullCellHeight = height / fullRows;
      // Right-aligned and at the very bottom, so a tap on the far edge stays in the last cell.
      x = fullX = GameCanvas.screenWidth - width;
      y = fullY = GameCanvas.screenHeight - height;
      GameCanvas.screenHeight = y - 4;
      Renderer.getInstance();
      refresh();
   }

   public static void toggleMode() {
      FeedbackHelper.nextMode();
      if (GameCanvas.softKeyPad != null) {
         GameCanvas.softKeyPad.refresh();
      }
   }

   // Labels the full pad's cells for the input mode.
   public final void refresh() {
      for (int i = 0; i < 12; i++) {
         int digit = fullKeys[i].length() == 0 ? 0 : fullKeys[i].charAt(0) - '0';
         String letters = FeedbackHelper.KEYS[digit].substring(0, FeedbackHelper.KEYS[digit].length() - 1);
         fullLabels[i] = fullKeys[i] + (FeedbackHelper.mode == 2 || digit < 2 ? "" : FeedbackHelper.mode == 1 ? letters.toUpperCase() : letters);
      }
      fullLabels[3] = FeedbackHelper.modeNames[FeedbackHelper.mode];
      fullLabels[7] = Strings.labelClose;
   }
}
