package Nothing;

import Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// A screen of the game. It runs its soft keys and paints their bar and its title.
public class Scene extends GameConfig {
   public static Image backgroundImage;
   public static Image buttonPanel;
   public static Image chatIcon;
   // The texts of the text pack, one a line.
   public static String[] messages = new String[0];

   // Makes this the current scene.
   public void show() {
      GameCanvas.currentScene = this;
      GameCanvas.clearKeyDown();
      onShow();
   }

   public void onShow() {
   }

   public void initMenu() {
      show();
   }

   public void init() {
   }

   public void tick() {
   }

   public void update() {
      handleInput();
   }

   public void keyPressed(int keyCode) {
      handleKey(keyCode);
   }

   public void handleKey(int keyCode) {
   }

   public void select(int index, boolean commit) {
   }

   public void setDragging(boolean dragging) {
   }

   // The soft keys, the centre key and taps on the soft-key bar.
   public void handleInput() {
      MenuEntry right = bodyMenu != null ? bodyMenu : backMenu;
      int barY = GameCanvas.screenHeight - barHeight();
      if (GameCanvas.pointerReleased && GameCanvas.isPointerInRect(0, barY, GameCanvas.screenWidth, barHeight())) {
         GameCanvas.pointerReleased = false;
         int third = GameCanvas.screenWidth / 3;
         run(GameCanvas.pointerX < third ? mainMenu : GameCanvas.pointerX > 2 * third ? right : activeMenu);
      }
      if (GameCanvas.consumeKeyPress(12)) {
         run(mainMenu);
      } else if (GameCanvas.consumeKeyPress(13)) {
         run(right);
      } else if (GameCanvas.consumeKeyPress(5)) {
         run(activeMenu);
      }
   }

   // Runs the entry's callback, when there is one.
   static void run(MenuEntry entry) {
      if (entry != null && entry.callback != null) {
         entry.callback.execute();
      }
   }

   public static int barHeight() {
      return GameConfig.buttonHeight + 6;
   }

   // The title and the soft-key bar.
   public void paint(Graphics g) {
      GameCanvas.resetClip(g);
      if (menuEntry != null) {
         g.setColor(0x20304a);
         g.fillRect(0, 0, GameCanvas.screenWidth, barHeight());
         GameCanvas.buttonSprites.drawString(g, menuEntry.label, GameCanvas.centerX, 3, 2);
      }
      paintSoftKeys(g, mainMenu, activeMenu, bodyMenu != null ? bodyMenu : backMenu);
   }

   public static void paintSoftKeys(Graphics g, MenuEntry left, MenuEntry centre, MenuEntry right) {
      int y = GameCanvas.screenHeight - barHeight();
      g.setColor(0x20304a);
      g.fillRect(0, y, GameCanvas.screenWidth, barHeight());
      if (left != null) {
         GameCanvas.buttonSprites.drawString(g, left.label, 3, y + 3, 0);
      }
      if (centre != null) {
         GameCanvas.buttonSprites.drawString(g, centre.label, GameCanvas.centerX, y + 3, 2);
      }
      if (right != null) {
         GameCanvas.buttonSprites.drawString(g, right.label, GameCanvas.screenWidth - 3, y + 3, 1);
      }
   }
}
