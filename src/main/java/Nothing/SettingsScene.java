package Nothing;

import Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

// The settings screen of the login screen's menu. Its rows are the settings MainMenuScene
// keeps: the soft keypad, the server number and, on BlackBerry devices, wifi. Up and down choose a
// row, fire or a tap changes it; the back key applies them and returns to the login screen.
public final class SettingsScene extends Scene implements ActionCallback {
   public static SettingsScene instance;
   private int selected;

   public static SettingsScene getInstance() {
      if (instance == null) {
         instance = new SettingsScene();
      }
      return instance;
   }

   private SettingsScene() {
      menuEntry = new MenuEntry(Strings.settingsLabel, null);
      activeMenu = new MenuEntry(Strings.okLabel, null);
      backMenu = new MenuEntry(Strings.backLabel, new ChainedAction(this));
   }

   // The back key, after ChainedAction has applied the settings.
   public final void execute() {
      LoginScreen.getInstance().show();
   }

   public final void layout() {
   }

   private static int rows() {
      return GameCanvas.isRimDevice ? 3 : 2;
   }

   private static int top() {
      return barHeight() + GameConfig.lineHeight;
   }

   public final void handleInput() {
      int rows = rows();
      if (GameCanvas.pointerReleased && GameCanvas.pointerY >= top() && GameCanvas.pointerY < top() + rows * GameConfig.lineHeight) {
         GameCanvas.pointerReleased = false;
         selected = (GameCanvas.pointerY - top()) / GameConfig.lineHeight;
         MainMenuScene.getInstance().select(selected);
      }
      if (GameCanvas.consumeKeyPress(2)) {
         selected = (selected + rows - 1) % rows;
      } else if (GameCanvas.consumeKeyPress(8)) {
         selected = (selected + 1) % rows;
      } else if (GameCanvas.consumeKeyPress(5)) {
         MainMenuScene.getInstance().select(selected);
      }
      super.handleInput();
   }

   public final void paint(Graphics g) {
      GameCanvas.resetClip(g);
      Viewport.drawPanel(g, 0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight, 0);
      for (int i = 0; i < rows(); i++) {
         int y = top() + i * GameConfig.lineHeight;
         if (i == selected) {
            g.setColor(0x3060a0);
            g.fillRect(4, y, GameCanvas.screenWidth - 8, GameConfig.lineHeight);
         }
         String value = i == 1 ? String.valueOf(PlaySetup.getInstance().serverNumber)
               : (i == 0 ? MainMenuScene.showKeyPad : MainMenuScene.useWifi) ? Strings.onLabel : Strings.offLabel;
         GameCanvas.textFont.drawString(g, Strings.settingsRows[i] + value, GameCanvas.centerX, y + 3, 2);
      }
      super.paint(g);
   }
}
