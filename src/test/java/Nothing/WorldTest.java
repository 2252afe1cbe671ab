/*
 * Exercises the game's world logic on an emulator started once per class on a free port, reading
 * and setting the static state of SceneRouter, Unit, Level and GameCanvas directly. Most tests
 * first call hold(), then step the world with their own router.update() calls so frame counts are
 * exact; the first test watches the live loop instead. After each test, release() resets the
 * shared statics and returns to the login screen so no test leaks into the next.
 */
package Nothing;

import static org.junit.Assert.*;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import java.util.Vector;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorldTest {
   /**
    * Shared by every test, so any state a test changes on it must be undone in release().
    */
   static SceneRouter router;

   @BeforeClass
   public static void start() throws Exception {
      Emulator.start(Emulator.freePort());
      router = GameCanvas.sceneRouter;
   }

   // Shows a scene that leaves the world alone, then builds the login world again.
   static void hold() {
      new Scene().show();
      Emulator.sleep(200);
      router.setMode(26);
   }

   @After
   public void release() {
      // Restores the key, the level and the dialog that tests change, so each test starts from the
      // login world on level 0.
      Unit.lastKey = -1;
      Level.currentLevel = 0;
      GameCanvas.closeDialog();
      LoginScreen.getInstance().show();
   }

   static String units() {
      String s = "";
      for (int i = 0; i < SceneRouter.units.size(); i++) {
         Unit unit = (Unit) SceneRouter.units.elementAt(i);
         // Snapshot such as "10,20 30,40 " of every unit position, compared as a string to detect
         // any movement.
         s += unit.x + "," + unit.y + " ";
      }
      return s;
   }

   @Test
   public void theLoginScreenRunsItsWorldEachFrame() {
      assertSame(GameMidlet.player, SceneRouter.actors.elementAt(0));
      // The player starts 30 past the centre of a view of 24-wide tiles; a view width of 10 gives
      // 10*24/2+30 = 150.
      assertEquals(SceneRouter.viewWidth * 24 / 2 + 30, GameMidlet.player.x);
      assertTrue(SceneRouter.actors.elementAt(1) instanceof ComputerPlayer);
      int power = GameMidlet.player.power;
      String before = units();
      // In one second of live frames, power must rise by at least 10 and some unit must move.
      Emulator.sleep(1000);
      assertTrue(GameMidlet.player.power >= power + 10);
      assertFalse(before.equals(units()));
   }

   @Test
   public void aUnitChasesThePlayerOfAnotherLevelPromptsOnceAndTeleportsAtItsTarget() {
      hold();
      Player player = GameMidlet.player;
      Unit unit = (Unit) SceneRouter.units.elementAt(3);
      // With the player on another level and the unit 60 to its right in state 0, one update must
      // switch the unit to chase state 6 aimed at the player's x.
      Level.currentLevel = 1;
      unit.moveTo(player.x + 60, player.y);
      unit.state = 0;
      router.update();
      assertEquals(6, unit.state);
      assertEquals(player.x, unit.position.x);
      // 40 frames let the unit raise the save prompt; after it closes, 40 more frames must leave
      // no overlay.
      for (int i = 0; i < 40; i++) {
         router.update();
      }
      assertTrue(Unit.hasTriggered);
      assertEquals(Strings.promptSave, GameCanvas.dialog.message);
      GameCanvas.closeDialog();
      for (int i = 0; i < 40; i++) {
         router.update();
      }
      assertNull(GameCanvas.overlay);

      Level.currentLevel = 0;
      // Sets up a pending teleport: one update activates the unit toward the target, and within 10
      // frames the game reaches the unit's level 2 and clears every flag.
      Unit.lastKey = 7;
      Unit.target = new TouchPoint(unit.x + 10, unit.y);
      unit.pending = true;
      unit.level = 2;
      unit.position = null;
      router.update();
      assertTrue(unit.active);
      assertSame(Unit.target, unit.position);
      for (int i = 0; i < 10; i++) {
         router.update();
      }
      assertEquals(2, Level.currentLevel);
      assertFalse(unit.active || unit.pending || Unit.hasTriggered);
   }

   @Test
   public void theComputerPlayerWalksToAUnitOfItsTeamTakesItAndCapsItsPowerAfter() {
      hold();
      ComputerPlayer computer = (ComputerPlayer) SceneRouter.actors.elementAt(1);
      Unit unit = (Unit) Board.unitsByTeam[0].elementAt(0);
      Board.unitsByTeam[0].removeElementAt(1);
      unit.cooldown = 1000;
      unit.moveTo(computer.x + 40, computer.y);
      // Power 99 reads 0 after the take; set to 200 later, it is capped to 150 within 30 frames.
      computer.power = 99;
      router.update();
      assertTrue(computer.armed && computer.hasTarget);
      assertEquals(2, computer.state);
      assertEquals(unit.posX, computer.pendingMove.x);
      // Steps at most 20 frames, stopping as soon as the unit leaves the world.
      for (int i = 0; i < 20 && SceneRouter.units.contains(unit); i++) {
         router.update();
      }
      assertFalse(SceneRouter.units.contains(unit) || Board.unitsByTeam[0].contains(unit));
      assertFalse(computer.armed || computer.hasTarget);
      assertEquals(1, computer.state);
      assertEquals(0, computer.power);

      computer.power = 200;
      for (int i = 0; i < 30; i++) {
         router.update();
      }
      assertEquals(150, computer.power);
   }

   @Test
   public void aFollowerSkipsItsTurnOnATakenTileUnlessOfTeamOne() {
      hold();
      ComputerPlayer follower = new ComputerPlayer(2, (byte) 0);
      follower.ownerId = 1;
      Unit unit = (Unit) SceneRouter.units.elementAt(2);
      follower.moveTo(unit.x, unit.y);
      // On a unit's tile a team-0 follower waits with cooldown 20, while as team 1 the same tick
      // leaves it 0.
      follower.tick();
      assertEquals(20, follower.cooldown);
      follower.cooldown = 0;
      follower.teamIndex = 1;
      follower.tick();
      assertEquals(0, follower.cooldown);
   }

   @Test
   public void theScrollerKeysMoveTheItemListsSelectionAndWrap() {
      Vector fields = new Vector();
      for (int i = 1; i <= 3; i++) {
         // Seven fields per item, flattened into one Vector as setItems takes them.
         String[] item = {"" + i, "item" + i, "0", "100", "0", "1", "2"};
         for (int j = 0; j < item.length; j++) {
            fields.addElement(item[j]);
         }
      }
      GameScene.setItems(fields);
      // -2 moves 0 to 1 and two presses of -1 wrap 1 through 0 to 2; -4 then takes it to 0, after
      // which -3 leaves GameScene's own index at 2.
      Emulator.key(-2);
      assertEquals(1, GameCanvas.scroller.selectedIndex);
      Emulator.key(-1);
      Emulator.key(-1);
      assertEquals(2, GameCanvas.scroller.selectedIndex);
      Emulator.key(-4);
      assertEquals(0, GameCanvas.scroller.selectedIndex);
      Emulator.key(-3);
      assertEquals(2, GameScene.selectedIndex);
   }
}
