package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The score scene: the server's packets, one chosen with up and down. Fire shows the text
// of its type, the left soft key opens the menu (send it with 2 or with 1, the two closing
// entries), back closes the scene.
public final class ScoreScene extends Scene implements ActionCallback {
   public static ScoreScene instance;
   public Vector items = new Vector();
   public int selectedIndex;
   // Cleared by GameStateResetTask; the scene then goes back to the lobby.
   public boolean open;

   public ScoreScene() {
      mainMenu = new MenuEntry(Strings.menuLabel, this);
   }

   public static ScoreScene getInstance() {
      if (instance == null) {
         instance = new ScoreScene();
      }
      return instance;
   }

   // From the lobby's menu: asks the server for the packets.
   public static void request() {
      GameCanvas.showStartScreen();
      ConnectionStatus.getInstance().sendMessage(ConnectionStatus.PACKET_LIST, "");
   }

   // The server's answer, three lines a packet: type, label, the text of the type.
   public static void setItems(Vector fields) {
      ScoreScene scene = getInstance();
      Vector items = new Vector();
      for (int i = 0; i + 2 < fields.size(); i += 3) {
         int type = Integer.parseInt((String) fields.elementAt(i));
         Packet packet = new Packet((String) fields.elementAt(i + 1), null, type);
         packet.callback = new SendPacketTask(packet);
         Ticker.put(type, (String) fields.elementAt(i + 2));
         items.addElement(packet);
      }
      scene.items = items;
      scene.selectedIndex = 0;
      scene.open = true;
      scene.menuEntry = new MenuEntry(Strings.scoresLabel, null);
      scene.activeMenu = new MenuEntry(Strings.viewLabel, new ItemSelectTask(scene));
      scene.backMenu = new MenuEntry(Strings.backLabel, new GameStateResetTask(scene));
      scene.show();
   }

   public static void showMessage(String text) {
      GameCanvas.showInfoDialog(text);
   }

   public final void onShow() {
      GameCanvas.closeDialog();
   }

   public final void layout() {
   }

   // The menu: the chosen packet sent with 2 and with 1, then the two closing entries.
   public final void execute() {
      Vector menu = new Vector();
      if (selectedIndex < items.size()) {
         Packet packet = (Packet) items.elementAt(selectedIndex);
         menu.addElement(new MenuEntry(Strings.sendLabels[0], packet.callback));
         menu.addElement(new MenuEntry(Strings.sendLabels[1], new SendPacketTaskAlt(packet)));
      }
      menu.addElement(new MenuEntry(Strings.doneLabel, new GameStateClearTask(this)));
      menu.addElement(new MenuEntry(Strings.exitLabel, new GameStateResetTask(this)));
      GameCanvas.mapView.showMenuList(menu, 0);
   }

   public final void tick() {
      if (!open) {
         PauseScene.open();
      }
   }

   public final void handleInput() {
      super.handleInput();
      if (GameCanvas.consumeKeyPress(2) && selectedIndex > 0) {
         selectedIndex--;
      } else if (GameCanvas.consumeKeyPress(8) && selectedIndex < items.size() - 1) {
         selectedIndex++;
      }
   }

   public final void paint(Graphics g) {
      GameCanvas.resetClip(g);
      g.setColor(0x102040);
      g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      GameScene.paintRows(g, items, selectedIndex, barHeight() + 2, GameConfig.lineHeight, 0);
      super.paint(g);
   }
}
