/*
 * Keeps one box's state: show sets the text and choices, clears the selection, timer and busy
 * flag, and calls layout. layout wraps the text into lines and sizes the box. update and paint
 * then share those lines, x, y and height, so a tap lands on the row that paint drew there.
 */
package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The message box over the scene: a text, then either its options (up and down choose,
// fire or a tap runs one), a single button, or while busy the spinner. Choosing closes the box
// before the option runs. A box with a displayTime closes itself that many tenths of a second
// after startTime.
public final class DialogBox extends Overlay {
   public static MenuIcon spinner;
   public String message = "";
   public MenuEntry button;
   public Vector options;
   public int selected;
   public boolean busy;
   public int displayTime;
   public long startTime;
   private Vector lines = new Vector();
   /**
    * Bounds set by layout; update's tap rows and paint both read them.
    */
   private int x, y, width, height;

   public final void show(String message, MenuEntry button, Vector options) {
      this.message = message;
      this.button = button;
      this.options = options;
      // A new option list starts on its first option.
      selected = 0;
      displayTime = 0;
      busy = false;
      layout();
   }

   public final void setBusy(boolean busy) {
      this.busy = busy;
   }

   // Wraps the message to the box's width.
   public final void layout() {
      width = GameCanvas.screenWidth - 20;
      lines.removeAllElements();
      SpriteSheet font = GameCanvas.textFont;
      int start = 0;
      int lastSpace = -1;
      for (int i = 0; i < message.length(); i++) {
         char c = message.charAt(i);
         if (c == '\n') {
            lines.addElement(message.substring(start, i));
            start = i + 1;
            lastSpace = -1;
            continue;
         }
         if (c == ' ') {
            lastSpace = i;
         }
         // Breaks at the last space once the text since start gets wider than the box less its
         // padding. For "ab cd" overflowing at 'd', "ab" becomes a line and start moves to 'c'. A
         // word with no space before it is not broken.
         if (font.getWidth(message.substring(start, i + 1)) > width - 12 && lastSpace > start) {
            lines.addElement(message.substring(start, lastSpace));
            start = lastSpace + 1;
            lastSpace = -1;
         }
      }
      lines.addElement(message.substring(start));
      // Two extra rows make room for the spinner, but only if busy is already set when layout
      // runs.
      int rows = lines.size() + (options != null ? options.size() : 0) + (busy ? 2 : 0);
      // For 2 lines and 3 options at lineHeight 12, that is 5 rows and 76 px, centred vertically
      // by the next lines.
      height = rows * GameConfig.lineHeight + 16;
      x = 10;
      y = (GameCanvas.screenHeight - height) / 2;
   }

   public final void update() {
      // displayTime and startTime are in tenths of a second, like currentTimeMillis / 100, so
      // displayTime 30 closes the box 3 s after startTime.
      if (displayTime > 0 && System.currentTimeMillis() / 100L - startTime > displayTime) {
         GameCanvas.closeDialog();
         return;
      }
      if (busy) {
         return;
      }
      int count = options != null ? options.size() : 0;
      if (count > 0 && GameCanvas.pointerReleased) {
         // Options are drawn from this top, below the text, as in paint.
         int top = y + 8 + lines.size() * GameConfig.lineHeight;
         int row = (GameCanvas.pointerY - top) / GameConfig.lineHeight;
         // Checking pointerY >= top is needed because integer division rounds a point just above
         // top to row 0.
         if (GameCanvas.pointerY >= top && row < count) {
            GameCanvas.pointerReleased = false;
            selected = row;
            choose((MenuEntry) options.elementAt(row));
            return;
         }
      }
      if (count > 0 && GameCanvas.consumeKeyPress(2)) {
         // Wraps upward: with 3 options, 0 becomes 2.
         selected = (selected + count - 1) % count;
      } else if (count > 0 && GameCanvas.consumeKeyPress(8)) {
         selected = (selected + 1) % count;
      } else if (GameCanvas.consumeKeyPress(5) || GameCanvas.consumeKeyPress(12)) {
         choose(count > 0 ? (MenuEntry) options.elementAt(selected) : button);
      } else if (GameCanvas.consumeKeyPress(13) || GameCanvas.pointerReleased && count == 0) {
         GameCanvas.pointerReleased = false;
         choose(button);
      }
   }

   private static void choose(MenuEntry entry) {
      GameCanvas.closeDialog();
      Scene.run(entry);
   }

   public final void keyPressed(int keyCode) {
   }

   public final void paint(Graphics g) {
      GameCanvas.resetClip(g);
      g.setColor(0x102040);
      g.fillRect(x, y, width, height);
      g.setColor(0xa0c0ff);
      g.drawRect(x, y, width - 1, height - 1);
      // This starting y matches the top that update uses for taps.
      int ty = y + 8;
      for (int i = 0; i < lines.size(); i++, ty += GameConfig.lineHeight) {
         GameCanvas.textFont.drawString(g, (String) lines.elementAt(i), GameCanvas.centerX, ty, 2);
      }
      if (options != null) {
         for (int i = 0; i < options.size(); i++, ty += GameConfig.lineHeight) {
            if (i == selected) {
               g.setColor(0x3060a0);
               // The highlight starts 2 px above the text to frame it.
               g.fillRect(x + 4, ty - 2, width - 8, GameConfig.lineHeight);
            }
            GameCanvas.buttonSprites.drawString(g, ((MenuEntry) options.elementAt(i)).label, GameCanvas.centerX, ty, 2);
         }
      }
      if (busy && spinner != null) {
         spinner.draw((int) (System.currentTimeMillis() / 100L), GameCanvas.centerX, ty + GameConfig.lineHeight, 0, 3, g);
      }
      // Soft keys are only drawn for a plain box that has just a button.
      if (!busy && options == null && button != null) {
         Scene.paintSoftKeys(g, null, button, null);
      }
   }
}
