package Nothing;

// The base of every scene: its soft-key entries and title, and the shared sizes.
public class GameConfig {
   // Scale of the interface art, and of the world's units.
   public static int scale = 1;
   public static int unitScale = 1;
   public static int lineHeight;
   public static int menuMargin;
   public static byte cursorHeight;
   public static byte buttonHeight;
   public static byte textHeight;
   public static byte tickHeight;

   // Left soft key.
   public MenuEntry mainMenu;
   // Centre key (fire).
   public MenuEntry activeMenu;
   // Right soft key; backMenu stands there when bodyMenu is not set.
   public MenuEntry bodyMenu;
   public MenuEntry backMenu;
   // Title line.
   public MenuEntry menuEntry;

   public byte profileId;
   public int lineCount = 12;
   public int sceneLayer;
}
