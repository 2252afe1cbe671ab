package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.MapView
// Note: The menu list that opens over the screen.
public final class MapView {
   public boolean visible;
   public boolean requested;
   public boolean locked;
   public boolean enabled = true;
   public int scrollPos;
   public int targetScroll;
   public int maxScroll;
   public int velocity;
   public int viewSize;
   public int remainder;
   public int step;
   public int slideOffset;
   public int shownValue;
   public int targetValue;
   private Vector items = new Vector();
   private int selected;

   public final void init() {
      visible = requested = false;
   }

   public final void showMenuList(Vector items, int selected) {
      this.items = items;
      this.selected = selected;
      visible = true;
   }

   public final void clear() {
      items = new Vector();
      visible = false;
   }

   public final void refresh() {
   }

   public final void update() {
   }

   public final void paint(Graphics g) {
   }
}
