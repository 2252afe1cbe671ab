package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The item list with its details: the server's items as ScoreItem entries in a column that
// GameCanvas's scroller moves through, the selected one's lines below it. Fire buys the selected
// item after asking with its prices, the left soft key shows it in the lobby, back resumes the
// lobby.
public final class GameScene extends Scene implements ActionCallback {
   public static GameScene instance;
   // The lobby that the list opened from.
   public static PauseScene pauseScene;
   // While set, the next ResumeAction only clears it.
   public static boolean skipNext;
   // The details follow the selection once the items are in.
   public static boolean enabled;
   public static int iconSize = 24;
   public static int selectedIndex;
   static Vector lines = new Vector();
   private static int rowHeight;
   private static int listY;
   private static int listHeight;
   public boolean paused;
   // The items (Npc) and their entries (ScoreItem), by index.
   private Vector items = new Vector();
   private Vector entries = new Vector();

   public GameScene() {
      menuEntry = new MenuEntry(Strings.itemsLabel, null);
      activeMenu = new MenuEntry(Strings.buyLabel, this);
      backMenu = new MenuEntry(Strings.backLabel, new ResumeAction(this));
   }

   public static GameScene getInstance() {
      if (instance == null) {
         instance = new GameScene();
      }
      return instance;
   }

   // From the lobby's menu: asks the server for the items.
   public static void open() {
      pauseScene = PauseScene.getInstance();
      GameCanvas.showStartScreen();
      ConnectionStatus.getInstance().sendMessage(ConnectionStatus.ITEM_LIST, "");
   }

   // The server's answer, seven lines an item: id, name, state, low price, high price, kind and
   // the frame its icon is drawn from, centred.
   public static void setItems(Vector fields) {
      GameScene scene = getInstance();
      Vector items = new Vector();
      Vector entries = new Vector();
      for (int i = 0; i + 6 < fields.size(); i += 7) {
         Npc item = new Npc();
         item.spriteId = Short.parseShort((String) fields.elementAt(i));
         item.name = (String) fields.elementAt(i + 1);
         item.state = Integer.parseInt((String) fields.elementAt(i + 2));
         item.pos[0] = Integer.parseInt((String) fields.elementAt(i + 3));
         item.pos[1] = Integer.parseInt((String) fields.elementAt(i + 4));
         item.kind = Byte.parseByte((String) fields.elementAt(i + 5));
         item.ids = new short[]{Short.parseShort((String) fields.elementAt(i + 6))};
         FrameRect frame = Assets.frames[item.ids[0]];
         item.offsetX = new byte[]{(byte) (-frame.width / 2)};
         item.offsetY = new byte[]{(byte) (-frame.height / 2)};
         items.addElement(item);
         entries.addElement(new ScoreItem(item.name, new ShopAction(item.spriteId), item, entries.size()));
      }
      scene.items = items;
      scene.entries = entries;
      enabled = true;
      scene.paused = true;
      scene.show();
   }

   public final void onShow() {
      GameCanvas.closeDialog();
      layout();
      select(0, true);
   }

   // The column under the title, the details' four lines under it; the scroller's grid is one
   // entry wide (Scroller takes the column's height as its width and scroll X).
   public static void layout() {
      rowHeight = Math.max(iconSize, GameConfig.lineHeight) + 4;
      listY = barHeight() + 2;
      listHeight = Math.max(1, (GameCanvas.screenHeight - 2 * barHeight() - 4 * GameConfig.lineHeight - 6) / rowHeight) * rowHeight;
      if (instance != null && GameCanvas.currentScene == instance) {
         int count = instance.entries.size();
         GameCanvas.scroller.init(0, listY, rowHeight, rowHeight, rowHeight, count * rowHeight, listHeight, listHeight, count);
      }
   }

   // The scroller moved to index: its entry refills the details, the left soft key shows it.
   public final void select(int index, boolean commit) {
      if (index < 0 || index >= entries.size()) {
         return;
      }
      selectedIndex = index;
      mainMenu = new MenuEntry(Strings.showGameLabel, new ShowGameAction((Entity) items.elementAt(index)));
      ((MenuEntry) entries.elementAt(index)).onSelect();
   }

   // Fire: asks with the selected item's prices, then its entry buys it.
   public final void execute() {
      if (selectedIndex < items.size()) {
         Entity item = (Entity) items.elementAt(selectedIndex);
         ActionCallback buy = ((MenuEntry) entries.elementAt(selectedIndex)).callback;
         GameCanvas.showConfirmDialog(item.pos[0], item.pos[1], buy, buy, null);
      }
   }

   public static void clear() {
      lines.removeAllElements();
   }

   public static void addLine(String line) {
      lines.addElement(line);
   }

   public final void paint(Graphics g) {
      GameCanvas.resetClip(g);
      g.setColor(0x102040);
      g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      g.setClip(0, listY, GameCanvas.screenWidth, listHeight);
      paintRows(g, entries, selectedIndex, listY - Scroller.snapX, rowHeight, iconSize);
      GameCanvas.resetClip(g);
      int y = listY + listHeight + 4;
      for (int i = 0; i < lines.size(); i++, y += GameConfig.lineHeight) {
         GameCanvas.textFont.drawString(g, (String) lines.elementAt(i), 4, y, 0);
      }
      super.paint(g);
   }

   // Rows of entries from y, each its icon then its label, the selected one lit.
   static void paintRows(Graphics g, Vector entries, int selected, int y, int height, int iconWidth) {
      for (int i = 0; i < entries.size(); i++, y += height) {
         MenuEntry entry = (MenuEntry) entries.elementAt(i);
         if (i == selected) {
            g.setColor(0x3060a0);
            g.fillRect(0, y, GameCanvas.screenWidth, height);
         }
         entry.drawIcon(g, 4, y + (height - iconWidth) / 2);
         GameCanvas.textFont.drawString(g, entry.label, 8 + iconWidth, y + (height - GameConfig.textHeight) / 2, 0);
      }
   }
}
