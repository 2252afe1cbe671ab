/*
 * Wraps a device font and a fixed color chosen by kind, and draws strings top-anchored at a
 * horizontal anchor, also measuring them for layout.
 */
package Nothing;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// One of the game's fonts: 0 text, 1 buttons, 2 icons, 3 cursor, 4 items, 5 ticks, 6 hud,
// 7 effects. Anchor 0 is left, 1 right and 2 centre.
public final class SpriteSheet {
   private static final int[] COLORS = {0xffffff, 0xffffff, 0xffe080, 0xffff00, 0xffe080, 0x80ff80, 0xffffff, 0xff8040};
   private final Font font;
   private final int color;

   public SpriteSheet(int kind) {
      // Only kinds 0 and 1 get the medium size, and only kind 1 is bold.
      font = Font.getFont(Font.FACE_PROPORTIONAL, kind == 1 ? Font.STYLE_BOLD : Font.STYLE_PLAIN,
            kind == 0 || kind == 1 ? Font.SIZE_MEDIUM : Font.SIZE_SMALL);
      // Kinds past 7 wrap around: kind 9 takes 9 % 8 = 1, the color of kind 1.
      color = COLORS[kind % COLORS.length];
   }

   public final int getHeight() {
      return font.getHeight();
   }

   public final int getWidth(String text) {
      return font.stringWidth(text);
   }

   public final void drawString(Graphics g, String text, int x, int y, int anchor) {
      g.setFont(font);
      g.setColor(color);
      // Any anchor other than 1 or 2 draws left-aligned, and y is always the text's top.
      g.drawString(text, x, y, Graphics.TOP | (anchor == 2 ? Graphics.HCENTER : anchor == 1 ? Graphics.RIGHT : Graphics.LEFT));
   }
}
