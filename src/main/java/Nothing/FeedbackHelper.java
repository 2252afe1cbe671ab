package Nothing;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.FeedbackHelper
// Note: A text field.
public final class FeedbackHelper {
   public static int mode;
   public static String[] modeNames = new String[]{"abc", "ABC", "123"};
   private static boolean digitKeysFree;
   public int x;
   public int y;
   public int width = 100;
   public int height = 20;
   public MenuEntry menuItem;
   private String text = "";
   private int maxLength = 16;
   private boolean focused;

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
   }

   public final String getText() {
      return text;
   }

   public final void setFocused(boolean focused) {
      this.focused = focused;
   }

   public final boolean hasFocus() {
      return focused;
   }

   public final void setMaxLength(int n) {
      maxLength = n;
   }

   public final void handleKey(int keyCode) {
      if (keyCode >= 48 && keyCode <= 57 && text.length() < maxLength) {
         text = text + (char) keyCode;
      }
   }

   public final void tick() {
   }

   public final void draw(Graphics g) {
      g.setColor(focused ? 0xffffff : 0xc0c0c0);
      g.fillRect(x, y, width, height);
      g.setColor(0);
      g.drawString(text, x + 2, y + 2, Graphics.TOP | Graphics.LEFT);
   }
}
