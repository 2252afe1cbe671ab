package Nothing;

import javax.microedition.lcdui.Graphics;

// A labelled entry of a menu, a soft key or a dialog, with what it runs.
public class MenuEntry {
   public String label;
   public ActionCallback callback;

   public MenuEntry(String label, ActionCallback callback) {
      this.label = label;
      this.callback = callback;
   }

   // Lists with icons draw them through this; a plain entry has none.
   public void drawIcon(Graphics g, int x, int y) {
   }

   // Called when the entry becomes the selected one of a list.
   public void onSelect() {
   }
}
