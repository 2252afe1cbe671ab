package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The world of the current mode and its actors: the players (actors) and the units.
public final class SceneRouter {
   public static SceneRouter instance;
   public static Vector actors = new Vector();
   public static Vector units = new Vector();
   // The world's width in tiles of 24 px.
   public static int viewWidth = 28;
   public static int tileMode;

   public SceneRouter() {
      instance = this;
   }

   // The world of a mode; the program opens mode 26, the login screen's: the camera on its middle
   // rows, the player, a computer player of team 0, and six units, two of them in its team.
   public final void setMode(int mode) {
      tileMode = mode;
      actors.removeAllElements();
      units.removeAllElements();
      Board.unitsByTeam[0].removeAllElements();
      Board.unitsByTeam[1].removeAllElements();
      Level.currentLevel = 0;
      Unit.visible = true;
      CameraController.getInstance().cameraY = 60;
      Player player = GameMidlet.player;
      player.moveTo(player.x, 86);
      actors.addElement(player);
      ComputerPlayer computer = new ComputerPlayer(1, (byte) 0);
      computer.ownerTag = computer.ownerId = 1;
      computer.frame = 1;
      computer.moveTo(214, 86);
      actors.addElement(computer);
      for (int i = 0; i < actors.size(); i++) {
         ((Player) actors.elementAt(i)).reset();
      }
      for (int i = 0; i < 6; i++) {
         Unit unit = new Unit(i, (byte) 0);
         unit.frame = 2;
         unit.placeRandom();
         unit.init();
         units.addElement(unit);
         if (i < 2) {
            Board.unitsByTeam[0].addElement(unit);
         }
      }
   }

   // A frame of the world: each player's tick and update; each unit's update, then it picks a
   // point, waits out its cooldown or steps to its point; the camera eases to targetX.
   public final void update() {
      for (int i = 0; i < actors.size(); i++) {
         Player player = (Player) actors.elementAt(i);
         player.tick();
         player.update();
      }
      for (int i = 0; i < units.size(); i++) {
         Unit unit = (Unit) units.elementAt(i);
         unit.update();
         if (unit.position == null) {
            unit.chooseTarget();
         } else if (unit.cooldown > 0) {
            unit.cooldown--;
            unit.idleTicks++;
         } else if (unit.step(unit.position.x, unit.position.y, 1)) {
            unit.attack();
         }
      }
      CameraController camera = CameraController.getInstance();
      int d = (camera.targetX - camera.cameraX) / 4;
      camera.cameraX += d != 0 ? d : camera.targetX - camera.cameraX;
      camera.clamp();
   }

   // The sky, then through the camera the ground, the units while visible and the players.
   public final void draw(Graphics g) {
      GameCanvas.resetClip(g);
      g.setColor(0x80c0f0);
      g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      g.translate(-CameraController.getInstance().offsetX, -CameraController.getInstance().offsetY);
      g.setColor(0x60a040);
      g.fillRect(0, 16 * WorldObject.pixelScale, viewWidth * 24 * WorldObject.pixelScale, GameCanvas.screenHeight + CameraController.getInstance().offsetY);
      for (int i = 0; Unit.visible && i < units.size(); i++) {
         ((Unit) units.elementAt(i)).draw(g, 0);
      }
      for (int i = 0; i < actors.size(); i++) {
         Player player = (Player) actors.elementAt(i);
         player.draw(g, player.targetX < player.x ? Display.FLIP_X : 0);
      }
   }

   // Under each player, through the camera, a bar of its power up to 150; red once armed.
   public final void drawHud(Graphics g) {
      for (int i = 0; i < actors.size(); i++) {
         Player player = (Player) actors.elementAt(i);
         g.setColor(player.armed ? 0xe03020 : 0x303030);
         g.fillRect(player.x * WorldObject.pixelScale - 8, (player.y + 2) * WorldObject.pixelScale, Math.min(player.power, 150) / 10, 2);
      }
   }

   // Tile id shows frame id.
   public static TileInfo getTileInfo(short id) {
      return new TileInfo(id);
   }

   // Whether no unit stands on grid cell (x, y).
   public static boolean isFree(int x, int y) {
      for (int i = 0; i < units.size(); i++) {
         Unit unit = (Unit) units.elementAt(i);
         if (unit.posX == x && unit.posY == y) {
            return false;
         }
      }
      return true;
   }
}
