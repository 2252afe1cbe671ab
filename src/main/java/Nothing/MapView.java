package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The menu list that opens over the screen, at the bottom left above the soft-key bar.
// GameCanvas's loop slides it in (slideOffset), eases scrollPos toward targetScroll and shownValue
// (the highlight's y in the list) up to targetValue (down, it jumps), then calls update(), which
// reads the keys and taps: up and down move, fire or the left soft key runs the chosen entry, the
// right soft key closes the list. While it is open the screen under it is locked and gets no keys.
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
   private int x, y, width;
   private int pressScroll;
   private final MenuEntry chooseKey = new MenuEntry(Strings.okLabel, null);
   private final MenuEntry backKey = new MenuEntry(Strings.backLabel, new MenuRefreshTask(this));

   public final void init() {
      visible = requested = locked = false;
   }

   // Opens the list with the entry at selected chosen.
   public final void showMenuList(Vector items, int selected) {
      this.items = items;
      width = GameCanvas.screenWidth - 2 * GameConfig.menuMargin;
      x = GameConfig.menuMargin;
      int bottom = GameCanvas.screenHeight - Scene.barHeight();
      viewSize = Math.min(items.size(), bottom / GameConfig.lineHeight - 1) * GameConfig.lineHeight;
      y = bottom - viewSize;
      maxScroll = items.size() * GameConfig.lineHeight - viewSize;
      scrollPos = targetScroll = velocity = remainder = 0;
      slideOffset = viewSize;
      choose(selected);
      visible = requested = locked = true;
   }

   public final void clear() {
      items = new Vector();
      refresh();
   }

   // Closes the list (its back key, through MenuRefreshTask): the screen under it shows again.
   public final void refresh() {
      visible = requested = locked = false;
   }

   // Moves the highlight to index and scrolls it into view.
   private void choose(int index) {
      selected = index;
      targetValue = index * GameConfig.lineHeight;
      if (targetValue < targetScroll) {
         targetScroll = targetValue;
      } else if (targetValue + GameConfig.lineHeight > targetScroll + viewSize) {
         targetScroll = targetValue + GameConfig.lineHeight - viewSize;
      }
   }

   // Closes the list, then runs the chosen entry.
   private void run() {
      refresh();
      Scene.run((MenuEntry) items.elementAt(selected));
   }

   public final void update() {
      int count = items.size();
      if (GameCanvas.pointerJustPressed) {
         pressScroll = scrollPos;
      }
      // A drag inside the list scrolls it; a tap on an entry runs it, on the bar works as the
      // soft keys, anywhere else closes the list.
      if (GameCanvas.pointerDown && GameCanvas.isPointerInRect(x, y, width, viewSize)) {
         targetScroll = Math.max(0, Math.min(maxScroll, pressScroll + GameCanvas.dragDeltaY()));
      }
      if (GameCanvas.pointerReleased) {
         GameCanvas.pointerReleased = false;
         int barY = GameCanvas.screenHeight - Scene.barHeight();
         if (GameCanvas.isPointerInRect(x, y, width, viewSize)) {
            if (MathUtils.abs(GameCanvas.dragDeltaY()) < GameConfig.lineHeight / 2) {
               choose((GameCanvas.pointerY - y + scrollPos) / GameConfig.lineHeight);
               run();
            }
         } else if (GameCanvas.pointerY >= barY && GameCanvas.pointerX < GameCanvas.screenWidth / 3) {
            run();
         } else {
            refresh();
         }
         return;
      }
      if (GameCanvas.consumeKeyPress(2)) {
         choose((selected + count - 1) % count);
      } else if (GameCanvas.consumeKeyPress(8)) {
         choose((selected + 1) % count);
      } else if (GameCanvas.consumeKeyPress(5) || GameCanvas.consumeKeyPress(12)) {
         run();
      } else if (GameCanvas.consumeKeyPress(13)) {
         backKey.callback.execute();
      }
   }

   public final void paint(Graphics g) {
      GameCanvas.resetClip(g);
      int top = y + slideOffset;
      g.setColor(0x102040);
      g.fillRect(x, top, width, viewSize);
      g.setColor(0xa0c0ff);
      g.drawRect(x, top, width - 1, viewSize - 1);
      g.setClip(x, top, width, viewSize);
      g.setColor(0x3060a0);
      g.fillRect(x + 2, top + shownValue - scrollPos, width - 4, GameConfig.lineHeight);
      for (int i = 0; i < items.size(); i++) {
         GameCanvas.textFont.drawString(g, ((MenuEntry) items.elementAt(i)).label, x + 6,
               top + i * GameConfig.lineHeight - scrollPos + 3, 0);
      }
      GameCanvas.resetClip(g);
      Scene.paintSoftKeys(g, chooseKey, null, backKey);
   }
}
