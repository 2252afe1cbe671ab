/*
 * Covers the lobby reached from the game menu and the menu's grid moves, logged in as dam against
 * a test server started once for the class. The helpers bring the client back to the game menu
 * from whatever scene an earlier test left, so the tests can run in any order. Sent messages are
 * found by reading the server's log as UTF-8 text.
 */
package Nothing;

import static org.junit.Assert.*;

import Nothing.main.GameCanvas;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

public class LobbyTest {
   static String log;

   @BeforeClass
   public static void start() throws Exception {
      int port = Emulator.freePort();
      Emulator.startServer(port, "dam:tam");
      log = "target/stub-" + port + ".log";
      Emulator.start(port);
   }

   /**
    * Matches the scene by class rather than by instance, and waits until no overlay shows.
    */
   static void waitFor(final Class scene) {
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return scene.isInstance(GameCanvas.currentScene) && GameCanvas.overlay == null;
         }
      });
   }

   /**
    * The appended newline makes line match only at the end of a log line, so "recv 8 " matches a
    * message with an empty body but not "recv 8 1".
    */
   static void waitForLog(final String line) {
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            try {
               return new String(Files.readAllBytes(Paths.get(log)), "UTF-8").contains(line + "\n");
            } catch (Exception e) {
               return false;
            }
         }
      });
   }

   // The game menu, logged in as dam.
   static GameMenu gameMenu() {
      // From the lobby the right soft key goes back; from the login screen a fresh login is made.
      if (GameCanvas.currentScene == PauseScene.instance) {
         Emulator.key(-7);
      }
      if (GameCanvas.currentScene == LoginScreen.instance) {
         LoginTest.login("dam", "tam");
      }
      waitFor(GameMenu.class);
      return GameMenu.instance;
   }

   static void lobby() {
      gameMenu();
      // Fire on the game menu's selected cell opens the lobby as PauseScene.
      Emulator.key(-5);
      waitFor(PauseScene.class);
   }

   /**
    * Opens the lobby menu, runs its first entry, checks the prompt text exactly and dismisses it
    * with the left soft key.
    */
   static void menuPrompt(String message) {
      Emulator.key(-6);
      Emulator.key(-5);
      assertEquals(message, GameCanvas.dialog.message);
      Emulator.key(-6);
   }

   @Test
   public void playingACellOpensItsLobby() {
      GameMenu menu = gameMenu();
      // The right key moves the selection; the lobby then records that cell as exitMode, selects
      // the user dam, and the server logs commands 6 and 3114475.
      Emulator.key(-4);
      int cell = menu.selected;
      lobby();
      assertEquals(cell, PauseScene.exitMode);
      assertEquals("dam", PauseScene.selectedUser.name);
      waitForLog("recv 6 3");
      waitForLog("recv 3114475 .");
   }

   @Test
   public void hidingThenShowingAChatGivesTwoPrompts() {
      lobby();
      int id = PauseScene.selectedUser.userId;
      // Two runs of the same entry hide and then show the selected user's chat, and
      // HiddenChatToggleTask's state follows each time.
      menuPrompt("Bạn đã ẩn nội dung chát người này.");
      assertTrue(HiddenChatToggleTask.isHidden(id));
      menuPrompt("Bạn đã có thể thấy nội dung chát người này.");
      assertFalse(HiddenChatToggleTask.isHidden(id));
   }

   @Test
   public void refreshAsksForTheListAgain() {
      lobby();
      // The second menu entry asks for the list again; the server logs command 8 with an empty
      // body.
      Emulator.key(-6);
      Emulator.key(-2);
      Emulator.key(-5);
      waitForLog("recv 8 ");
      waitFor(PauseScene.class);
   }

   // Logout is the last entry but one; the login screen's idle timeout counts from the logout.
   @Test
   public void logoutReturnsToTheLoginScreen() {
      lobby();
      // Backdates the idle clock by 301 s, so the check after logout shows that logging out set it
      // again to the present.
      LoginScreen.instance.lastActivity = System.currentTimeMillis() - 301000L;
      Emulator.key(-6);
      // Up twice from the first entry reaches the last but one, so the menu wraps round from its
      // top.
      Emulator.key(-1);
      Emulator.key(-1);
      Emulator.key(-5);
      waitFor(LoginScreen.class);
      // Logout also closes the connection; the test logs in again so that later tests find the
      // game menu.
      assertFalse(NetworkManager.getInstance().isConnected());
      Emulator.sleep(300);
      assertTrue(LoginScreen.instance.lastActivity > System.currentTimeMillis() - 5000L);
      LoginTest.login("dam", "tam");
      waitFor(GameMenu.class);
   }

   @Test
   public void gameMenuMovesStopAtTheGridsEdges() {
      GameMenu menu = gameMenu();
      // Left until index 0, then up and left must leave it at 0; four rights from 0 stop at 3, and
      // down from 3 does not move it.
      while (menu.selected > 0) {
         Emulator.key(-3);
      }
      Emulator.key(-1);
      Emulator.key(-3);
      assertEquals(0, menu.selected);
      for (int i = 0; i < 4; i++) {
         Emulator.key(-4);
      }
      assertEquals(3, menu.selected);
      Emulator.key(-2);
      assertEquals(3, menu.selected);
   }

   @Test
   public void clockTitleShowsHourAndMinute() {
      // The title must end in a two-digit hour, a colon or a space, and two-digit minutes; the
      // hour is read from the two characters before the last three.
      ClockUpdateTask.updateClock();
      String title = PauseScene.getInstance().menuEntry.label;
      Calendar now = Calendar.getInstance();
      assertTrue(title, title.matches(Strings.title + " \\d\\d[: ]\\d\\d"));
      assertEquals(now.get(Calendar.HOUR_OF_DAY), Integer.parseInt(title.substring(title.length() - 5, title.length() - 3)));
   }
}
