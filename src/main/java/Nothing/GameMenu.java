/*
 * Runs a scrollable grid menu with one icon cell per string in labels. initMenu loads the images
 * and computes the cell layout and scroll limit. handleInput turns taps and the key codes 2, 4, 6
 * and 8 into a selected index and a targetScroll. tick eases currentScroll toward targetScroll and
 * animates the banner offset. paint draws the grid shifted by currentScroll, then the bottom bar,
 * then the base scene. A tap released near its press point runs the callback of activeMenu, which
 * initMenu points at the OK entry.
 */
package Nothing;

import Nothing.main.GameCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Grid menu with scrolling, used as main game menu.
public final class GameMenu extends Scene {
   public static GameMenu instance;
      /**
       * The OK entry built in the constructor; initMenu copies it into activeMenu.
       */
      private MenuEntry menuItems;
   int selected = 0;
      private int originX; // drawing start X
      private int originY; // drawing start Y
      /**
       * Cell pitch in pixels; the row pitch everywhere is cellWidth + cellWidth / 5, so 55 gives
       * rows 66 apart and 70 gives 84.
       */
      private int cellWidth;
      private int columns;  // calculated columns per row
      private MenuIcon normalIcon; // non-selected
      private MenuIcon selectedIcon; // selected

      static String[] labels = new String[]{"Ti\u1ebfn L\u00ean", "Ph\u1ecfm", "Caro", "C\u1edd T\u01b0\u1edbng"};
      private static int targetScroll;
      /**
       * drawMenu shifts the grid up by currentScroll; both scroll values are static and persist
       * across instances.
       */
      private static int currentScroll;
      /**
       * After tick masks it with 15, scrollSpeed carries the sub-pixel remainder, in sixteenths,
       * into the next tick.
       */
      private static int scrollSpeed;
      private static int scrollDelta;
      private static int maxScroll;
      private static Image tileBar; // bottom bar tile image
   public static boolean active = false;
   public static int selectionMode = 0;

      private boolean touchDown = false;
   private int bounceAccel = 2;
   private int bounceVelocity = 0;
   /**
    * The banner starts 40 pixels above its rest position and falls toward 0, with speed rising by
    * bounceAccel each tick.
    */
   private int bounceOffset = -40;
   private int bounceDir = 1;

   /**
    * Creates the shared instance on the first call and returns that same object afterwards.
    */
   public static GameMenu getInstance() {
      if (instance == null) {
         instance = new GameMenu();
      }

      return instance;
   }

   public final void initMenu() {
            ResourceLoader.beginLoad(Strings.menuLoadText);
      tileBar = ResourceLoader.loadImage("tileMenuBar1");
      ResourceLoader.beginLoad(Strings.menuDoneText);
      MenuIcon.load("up", 13 * GameConfig.scale, 11 * GameConfig.scale);

      try {
         // If loading an image throws, the trace is printed and initialisation continues with that
         // icon field unset.
         this.normalIcon   = new MenuIcon(Image.createImage("/on/6.on"), 40, 40);
         this.selectedIcon  = new MenuIcon(Image.createImage("/on/5.on"), 48, 48);
      } catch (IOException e) {
         e.printStackTrace();
      }

      ResourceLoader.endLoad();
      this.sceneLayer = 2;
      GameCanvas.mapView.enabled = false;
      this.activeMenu = this.menuItems;
      GameCanvas.closeDialog();
      super.initMenu();
      this.originY = 90;
      this.cellWidth = 55;

      if (GameCanvas.hasPointer) {
         // Pointer screens get larger cells, so fewer columns fit.
         this.cellWidth = 70;
      }

      if (GameCanvas.screenWidth < 200) {
         // Narrow screens pull the grid up: a cell width of 55 gives originY 37, and 70 gives 45.
         this.originY = this.cellWidth / 2 + 10;
      }

      this.columns  = GameCanvas.screenWidth / this.cellWidth;
      // Centres the columns. At width 240 with 70-pixel cells: 3 columns, a margin of 15, and
      // originX 50, the first cell centre.
      this.originX = (GameCanvas.screenWidth - this.columns * this.cellWidth) / 2 + this.cellWidth / 2;
      // Scrollable height is the grid height minus the visible height. With 4 labels and 4 columns
      // the expression counts 2 rows.
      maxScroll     = (labels.length / this.columns + 1) * (this.cellWidth + this.cellWidth / 5) - (GameCanvas.screenHeight - GameCanvas.bottomOffset - this.originY);
      if (maxScroll < 0) {
         maxScroll = 0;
      }
      // maxScroll is computed first, so it uses the bottomOffset and screenHeight in effect before
      // layoutMenu runs.
      layoutMenu();
      // Only state 0 is advanced to 1; any other menu state is left as is.
      if (GameCanvas.menuState == 0) {
         GameCanvas.menuState = 1;
      }

   }

   /**
    * The bottom bar is 24 pixels per scale unit. The first three touch points are placed on its
    * top edge. The height is the one above the soft keypad (lastHeight).
    */
   public static void layoutMenu() {
      GameCanvas.bottomOffset = 24 * GameConfig.scale;
      GameCanvas.screenHeight    = GameCanvas.lastHeight;

      for(int i = 0; i < 3; ++i) {
         GameCanvas.touchPoints[i].y = GameCanvas.screenHeight - GameCanvas.bottomOffset;
      }

   }

   public GameMenu() {
      this.menuItems = new MenuEntry(Strings.okLabel, new PlayCallback(this));
      this.backMenu = new MenuEntry(Strings.backLabel, new BackCallback());
   }

   /**
    * Shows the start screen, sets connection status 3 and stores mode, narrowed to a byte, in
    * PauseScene.exitMode.
    */
   public static void setModeAndExit(int mode) {
            GameCanvas.showStartScreen();
            ConnectionStatus.getInstance().setStatus(3);
            PauseScene.exitMode = (byte)mode;
   }

   public final void tick() {
      if (currentScroll != targetScroll) {
         // Moves a quarter of the remaining distance per tick in 1/16-pixel fixed point. From 0 to
         // 100: 400 >> 4 = 25 gives 25; then 300 >> 4 = 18 gives 43, with 12 carried.
         scrollDelta = targetScroll - currentScroll << 2;
         scrollSpeed += scrollDelta;
         currentScroll += scrollSpeed >> 4;
         scrollSpeed &= 15;
      }

      // The animation runs only while velocity is non-negative. From -40 the offset reaches 2
      // after seven ticks; the bounce then reverses direction with velocity 14 - 4 = 10. Each
      // rebound is smaller, and updates stop once velocity goes negative.
      if (this.bounceVelocity >= 0) {
         this.bounceOffset += this.bounceDir * this.bounceVelocity;
         this.bounceVelocity += this.bounceDir * this.bounceAccel;
         if (this.bounceVelocity <= 0) {
            this.bounceDir = -this.bounceDir;
         }

         if (this.bounceOffset > 0) {
            this.bounceDir = -this.bounceDir;
            this.bounceVelocity -= 2 * this.bounceAccel;
         }
      }

   }

   public final void handleInput() {
      super.handleInput();
      // The hit box spans every grid row, top-left at half a cell before the origin. currentScroll
      // is not applied to it.
      if (GameCanvas.pointerJustPressed && GameCanvas.isTapInRect(this.originX - this.cellWidth / 2, this.originY - this.cellWidth / 2, this.columns * this.cellWidth, (labels.length / this.columns + 1) * (this.cellWidth + this.cellWidth / 5))) {
         this.touchDown = true;
          GameCanvas.pointerJustPressed = false;
                  // With originX 50, originY 90 and 70-pixel cells, a tap at (100, 70) gives
                  // column 1, row 0, index 1. An index past the last label is ignored.
                  int column = (GameCanvas.pointerX - (this.originX - this.cellWidth / 2)) / this.cellWidth;
         int row = (GameCanvas.pointerY - (this.originY - this.cellWidth / 2)) / (this.cellWidth + this.cellWidth / 5);
         if ((row = row * this.columns + column) < labels.length) {
            this.selected = row;
         }
      }

      if (this.touchDown && GameCanvas.pointerReleased) {
         GameCanvas.pointerReleased = false;
         this.touchDown = false;
         // Activation needs less than 10 pixels of movement on both axes between press and
         // release; a larger move counts as a drag.
         if (MathUtils.abs(GameCanvas.pointerX - GameCanvas.pressX) < 10 && MathUtils.abs(GameCanvas.pointerY - GameCanvas.pressY) < 10) {
            this.activeMenu.callback.execute();
         }
      }

      boolean moved = false;
      // Code 2 moves back one row, 4 one cell back, 6 one cell forward and 8 one row forward. A
      // move outside 0..labels.length-1 is dropped, but moved is still set.
      if (GameCanvas.consumeKeyPress(2)) {
         int target = this.selected;
         if ((target -= this.columns) >= 0) {
            this.selected = target;
         }

         moved = true;
      } else if (GameCanvas.consumeKeyPress(4)) {
         if (this.selected > 0) {
            --this.selected;
         }

         moved = true;
      } else if (GameCanvas.consumeKeyPress(6)) {
         if (this.selected <= labels.length - 2) {
            ++this.selected;
         }

         moved = true;
      } else if (GameCanvas.consumeKeyPress(8)) {
         int target = this.selected;
         if ((target += this.columns) < labels.length) {
            this.selected = target;
         }

         moved = true;
      }

      if (moved) {
         // Puts the selected row mid-view, clamped to 0..maxScroll. tick then eases
         // currentScroll toward it.
         targetScroll = this.selected / this.columns * (this.cellWidth + this.cellWidth / 5) - (GameCanvas.screenHeight - GameCanvas.bottomOffset - this.originY) / 2;
         if (targetScroll < 0) {
            targetScroll = 0;
         }

         if (targetScroll > maxScroll) {
            targetScroll = maxScroll;
         }

      }
   }

   public final void drawMenu(Graphics graphics) {
      GameCanvas.viewport.draw(graphics);
      // The banner appears only on screens taller than 220 pixels.
      if (GameCanvas.screenHeight > 220) {
         Viewport.drawBanner(graphics, GameCanvas.centerX, 33 + this.bounceOffset);
      }

      // After these translations each cell is drawn at column × cellWidth and row × row pitch,
      // relative to the first cell centre.
      graphics.translate(this.originX, this.originY);
      graphics.translate(0, -currentScroll);
            SpriteSheet font = GameCanvas.buttonSprites;
      // The text font is used in place of the button sprites whenever GameCanvas.phase is
      // non-zero.
      if (GameCanvas.phase != 0) {
                  font         = GameCanvas.textFont;
      }

      for(int i = 0; i < labels.length; ++i) {
         if (i == this.selected) {
            this.selectedIcon.draw(i, i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5), 0, 3, graphics);
            // The label sits below the icon, half the icon height plus 5 pixels under the cell
            // centre.
            font.drawString(graphics, labels[i], i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5) + this.selectedIcon.height / 2 + 5, 2);
         } else {
            this.normalIcon.draw(i, i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5), 0, 3, graphics);
            font.drawString(graphics, labels[i], i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5) + this.normalIcon.height / 2 + 5, 2);
         }
      }
            GameCanvas.resetClip(graphics);
   }

   public static void drawBackground(Graphics graphics) {
      // Undoes any translation left by drawMenu so the bar is drawn in screen coordinates.
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

      // One extra tile covers the right edge: width 240 at scale 1 draws 21 tiles spanning 0 to
      // 252.
      for(int i = 0; i < GameCanvas.screenWidth / (12 * GameConfig.scale) + 1; ++i) {
         graphics.drawImage(tileBar, i * (12 * GameConfig.scale), GameCanvas.screenHeight - GameCanvas.bottomOffset, 0);
      }

   }

   /**
    * The bottom bar is painted over the grid, and the base scene is painted on top of both.
    */
   public final void paint(Graphics graphics) {
      this.drawMenu(graphics);
      drawBackground(graphics);
      super.paint(graphics);
   }
}
