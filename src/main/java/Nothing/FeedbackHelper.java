package Nothing;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A text field. Digit keys type as on a phone: in the letter modes a key is pressed again
// within a second to step through its letters; in the digit mode it types its digit. '#' steps
// the mode. Its soft-key entry (menuItem) deletes the last character.
public final class FeedbackHelper implements ActionCallback {
   public static int mode;
   public static String[] modeNames = new String[]{"abc", "ABC", "123"};
   // The letters of the digit keys 0..9; each ends with the digit itself.
   static final String[] KEYS = {" 0", ".,@_-1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
   private static final int MAX_LENGTH = 16;
   private static final Font FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
   // Digit keys that are no game keys tell of a full keyboard, whose letters come as they are.
   private static boolean digitKeysFree;
   public int x;
   public int y;
   public int width = 100;
   public int height = 20;
   public MenuEntry menuItem = new MenuEntry(Strings.deleteLabel, this);
   private String text = "";
   private boolean focused;
   private boolean masked;
   // The key being stepped through, its letter, and the ticks left before that letter is kept.
   private int lastKey = -1;
   private int tap;
   private int commitTicks;

   public static void setMode(int m) {
      mode = m % modeNames.length;
   }

   public static void nextMode() {
      setMode(mode + 1);
   }

   public static void setDigitKeysFree(boolean free) {
      digitKeysFree = free;
   }

   public final void setText(String text) {
      this.text = text;
      lastKey = -1;
   }

   public final String getText() {
      return text;
   }

   public final void setFocused(boolean focused) {
      this.focused = focused;
      lastKey = -1;
   }

   public final boolean hasFocus() {
      return focused;
   }

   // Not a length: LoginScreen gives the name field 3 and both password fields 2, so the argument
   // is the kind of field, and 2 a password (shown masked).
   public final void setMaxLength(int kind) {
      masked = kind == 2;
   }

   public final void handleKey(int keyCode) {
      if (keyCode == Canvas.KEY_POUND) {
         KeyPad.toggleMode();
         lastKey = -1;
      } else if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
         String keys = KEYS[keyCode - Canvas.KEY_NUM0];
         if (mode != 2 && keyCode == lastKey && commitTicks > 0) {
            tap = (tap + 1) % keys.length();
            text = text.substring(0, text.length() - 1);
         } else if (text.length() < MAX_LENGTH) {
            tap = mode == 2 ? keys.length() - 1 : 0;
         } else {
            return;
         }
         char c = keys.charAt(tap);
         text = text + (mode == 1 ? Character.toUpperCase(c) : c);
         lastKey = keyCode;
         commitTicks = 20;
      } else if (digitKeysFree && keyCode > 32 && keyCode < 127 && keyCode != Canvas.KEY_STAR && text.length() < MAX_LENGTH) {
         text = text + (char) keyCode;
         lastKey = -1;
      }
   }

   // Deletes the last character.
   public final void execute() {
      if (text.length() > 0) {
         text = text.substring(0, text.length() - 1);
      }
      lastKey = -1;
   }

   // Keeps the stepped letter once a second has passed.
   public final void tick() {
      if (commitTicks > 0 && --commitTicks == 0) {
         lastKey = -1;
      }
   }

   public final void draw(Graphics g) {
      int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
      g.setColor(focused ? 0xffffff : 0xb8c0d0);
      g.fillRect(x, y, width, height);
      g.setColor(focused ? 0xffa020 : 0x506080);
      g.drawRect(x, y, width - 1, height - 1);
      String shown = text;
      if (masked) {
         StringBuffer stars = new StringBuffer();
         for (int i = 0; i < text.length(); i++) {
            stars.append(i == text.length() - 1 && lastKey >= 0 ? text.charAt(i) : '*');
         }
         shown = stars.toString();
      }
      g.clipRect(x + 2, y + 1, width - 4, height - 2);
      int tx = x + 3 + Math.min(0, width - 8 - FONT.stringWidth(shown));
      g.setFont(FONT);
      g.setColor(0);
      g.drawString(shown, tx, y + (height - FONT.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
      if (focused && System.currentTimeMillis() / 500 % 2 == 0) {
         g.fillRect(tx + FONT.stringWidth(shown) + 1, y + 3, 1, height - 6);
      }
      g.setClip(cx, cy, cw, ch);
   }
}
