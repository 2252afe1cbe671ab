package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The lobby of the game chosen in the game menu: the users that the server lists, one of
// them chosen with up and down, the clock in the title and the lobby's menu on the left soft key.
public final class PauseScene extends Scene implements ActionCallback {
   public static PauseScene instance;
   // The game chosen in the game menu, a cell of its grid.
   public static byte exitMode;
   public static UserInfo selectedUser;
   // The UserInfo of the server's last list.
   public static Vector users = new Vector();
   // The title entry that ClockUpdateTask keeps; the score scene takes it over.
   public MenuEntry savedMenu;
   private int selectedIndex;

   public PauseScene() {
      menuEntry = savedMenu = new MenuEntry(Strings.title, null);
      mainMenu = new MenuEntry(Strings.menuLabel, this);
      backMenu = new MenuEntry(Strings.backLabel, new ReloadAction());
   }

   public static PauseScene getInstance() {
      if (instance == null) {
         instance = new PauseScene();
      }
      return instance;
   }

   public static void open() {
      getInstance().show();
   }

   public final void resume() {
      show();
   }

   public final void onShow() {
      GameCanvas.closeDialog();
      choose(selectedIndex);
   }

   // The lobby's menu, a line an entry.
   public final void execute() {
      Vector items = new Vector();
      if (selectedUser != null) {
         items.addElement(new MenuEntry(HiddenChatToggleTask.isHidden(selectedUser.userId) ? Strings.showChatLabel : Strings.hideChatLabel, new HiddenChatToggleTask()));
      }
      items.addElement(new MenuEntry(Strings.refreshLabel, new RefreshAction(this)));
      items.addElement(new MenuEntry(Strings.itemsLabel, new OpenListAction(0)));
      items.addElement(new MenuEntry(Strings.scoresLabel, new OpenListAction(1)));
      items.addElement(new MenuEntry(Strings.downloadLabel, new OpenListAction(2)));
      items.addElement(new MenuEntry(Strings.reloadLabel, new ReloadAction()));
      items.addElement(new MenuEntry(Strings.appsLabel, new ConfirmState()));
      items.addElement(new MenuEntry(Strings.logoutLabel, new LogoutAction()));
      items.addElement(new MenuEntry(Strings.exitLabel, new ExitMidletTask()));
      GameCanvas.mapView.showMenuList(items, 0);
   }

   // Asks the server for the list again; its answer shows the lobby.
   public final void refresh() {
      GameCanvas.showStartScreen();
      ConnectionStatus.getInstance().sendMessage(ConnectionStatus.USER_LIST_REQUEST, "");
   }

   // Takes the server's list, two lines a user: id and name; then shows the lobby.
   public static void showUsers(Vector fields) {
      Vector list = new Vector();
      for (int i = 0; i + 1 < fields.size(); i += 2) {
         list.addElement(new UserInfo(Integer.parseInt((String) fields.elementAt(i)), (String) fields.elementAt(i + 1)));
      }
      users = list;
      open();
   }

   // Back to the game menu to choose another game.
   public static void reload() {
      GameMenu.getInstance().initMenu();
   }

   // Closes the connection and goes back to the login screen.
   public static void logout() {
      NetworkManager.getInstance().close();
      GameCanvas.closeDialog();
      LoginScreen.getInstance().load();
      LoginScreen.getInstance().show();
   }

   // Chooses the listed user with this id.
   public static void selectItem(int id) {
      for (int i = 0; i < users.size(); i++) {
         if (((UserInfo) users.elementAt(i)).userId == id) {
            getInstance().choose(i);
         }
      }
   }

   // Keeps the index inside the list, the first user when it falls outside.
   private void choose(int index) {
      if (index >= 0 && index < users.size()) {
         selectedIndex = index;
      } else if (selectedIndex >= users.size()) {
         selectedIndex = 0;
      }
      selectedUser = users.isEmpty() ? null : (UserInfo) users.elementAt(selectedIndex);
   }

   public final void tick() {
      ClockUpdateTask.updateClock();
      GameCanvas.sceneRouter.update();
   }

   public final void handleInput() {
      super.handleInput();
      if (GameCanvas.consumeKeyPress(2)) {
         choose(selectedIndex - 1);
      } else if (GameCanvas.consumeKeyPress(8)) {
         choose(selectedIndex + 1);
      }
   }

   // Over the world, the game's name, then the users from the one chosen upward as far as the
   // screen holds.
   public final void paint(Graphics g) {
      GameCanvas.sceneRouter.draw(g);
      GameCanvas.sceneRouter.drawHud(g);
      GameCanvas.resetClip(g);
      int y = barHeight() + 2;
      GameCanvas.buttonSprites.drawString(g, GameMenu.labels[exitMode], GameCanvas.centerX, y, 2);
      y += lineHeight;
      int rows = (GameCanvas.screenHeight - barHeight() - y) / lineHeight;
      int first = selectedIndex < rows ? 0 : selectedIndex - rows + 1;
      for (int i = first; i < users.size() && i < first + rows; i++, y += lineHeight) {
         if (i == selectedIndex) {
            g.setColor(0x3060a0);
            g.fillRect(0, y, GameCanvas.screenWidth, lineHeight);
         }
         GameCanvas.textFont.drawString(g, ((UserInfo) users.elementAt(i)).name, 8, y + 3, 0);
      }
      super.paint(g);
   }
}
