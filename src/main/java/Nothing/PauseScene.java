package Nothing;

// Class: Nothing.PauseScene
// Note: The lobby.
public final class PauseScene extends Scene {
   public static PauseScene instance;
   public static byte exitMode;
   public static UserInfo selectedUser;
   public MenuEntry savedMenu;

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

   public final void refresh() {
   }

   public static void logout() {
   }

   public static void reload() {
   }

   public static void selectItem(int id) {
   }
}
