/*
 * Drives the item, score and download lists over the pause scene against a test server holding the
 * one account dam:tam. Setup logs in, waits for the game menu and fires once to reach PauseScene;
 * each scene test returns there without an overlay, so the others can start from the same place.
 * Keys go through Emulator.key, and what the client sent is checked in the server's log, one
 * received message per line. Two tests only check GameCanvas's number formatting and its confirm
 * dialog.
 */
package Nothing;

import static org.junit.Assert.*;

import Nothing.main.GameCanvas;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemsTest {
   static int port;

   @BeforeClass
   public static void start() throws Exception {
      port = Emulator.freePort();
      Emulator.startServer(port, "dam:tam");
      Emulator.start(port);
      LoginTest.login("dam", "tam");
      waitFor(GameMenu.getInstance(), null);
      Emulator.key(-5);
      waitFor(PauseScene.instance, null);
   }

   /**
    * Holds when scene is current and either message is null and no overlay shows, or an overlay
    * shows whose dialog message starts with message; the prefix match lets a test leave out a
    * variable tail such as the prices after "Chọn cách trả".
    */
   static void waitFor(final Object scene, final String message) {
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return GameCanvas.currentScene == scene && (message == null ? GameCanvas.overlay == null
                  : GameCanvas.overlay != null && GameCanvas.dialog.message.startsWith(message));
         }
      });
   }

   /**
    * Rereads the whole log on each poll and needs an exact whole line; a read failure, such as the
    * file not existing yet, counts as not yet.
    */
   static void logHas(final String line) {
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            try {
               return Files.readAllLines(Paths.get("target/stub-" + port + ".log")).contains(line);
            } catch (Exception e) {
               return false;
            }
         }
      });
   }

   /**
    * Dialog options hold MenuEntry values, so the cast is needed to reach the label.
    */
   static String option(int i) {
      return ((MenuEntry) GameCanvas.dialog.options.elementAt(i)).label;
   }

   @Test
   public void formatThousandsPadsEachGroup() {
      // Groups of three digits are split by dots, and inner groups keep their zeros: 2000050 gives
      // 2.000.050, not 2.0.50; a number under 1000 or a negative small one is left as it is.
      assertEquals("1.005", GameCanvas.formatThousands(1005));
      assertEquals("2.000.050", GameCanvas.formatThousands(2000050));
      assertEquals("999", GameCanvas.formatThousands(999));
      assertEquals("-5", GameCanvas.formatThousands(-5));
   }

   @Test
   public void formatRangeLeavesOutBoundsBelowOne() {
      // A bound below one is left out: (0, -1) gives an empty string, (1500, 0) only the xu part,
      // (0, 2000) only the vàng part, and (5, 7) joins both with a dash.
      assertEquals("", GameCanvas.formatRange(0, -1, true));
      assertEquals("1.500 xu", GameCanvas.formatRange(1500, 0, false));
      assertEquals("2.000 vàng", GameCanvas.formatRange(0, 2000, true));
      assertEquals("5 xu - 7 vàng", GameCanvas.formatRange(5, 7, true));
   }

   @Test
   public void confirmDialogNamesOneOrTwoPrices() {
      // With the first price zero the message asks a yes/no question about the single price.
      GameCanvas.showConfirmDialog(0, 300, null, null, null);
      assertEquals("Bạn có muốn mua với giá 300 vàng Không ?", GameCanvas.dialog.message);
      assertEquals("Có", option(0));
      assertEquals("Không", option(1));
      // With both prices set the message lists both and the options grow to three.
      GameCanvas.showConfirmDialog(100, 300, null, null, new NoopAction());
      assertEquals("Chọn cách trả: \n100 xu - 300  vàng", GameCanvas.dialog.message);
      assertEquals(" vàng", option(1));
      assertEquals(3, GameCanvas.dialog.options.size());
      // Closes the dialog so its overlay does not carry into the next test.
      GameCanvas.closeDialog();
   }

   @Test
   public void buyingAnItemReachesTheStandIn() {
      GameScene scene = GameScene.getInstance();
      // OpenListAction(0) opens the item list as GameScene; the down key moves the selection to 1,
      // and lines then hold that item's title, price range and player name.
      new OpenListAction(0).execute();
      waitFor(scene, null);
      Emulator.key(-2);
      assertEquals(1, GameScene.selectedIndex);
      assertEquals("[Mới] Mũ đỏ", GameScene.lines.elementAt(0));
      assertEquals("1.200 xu - 5 vàng", GameScene.lines.elementAt(1));
      assertEquals("Người chơi: dam", GameScene.lines.elementAt(3));
      // Fire asks how to pay; a second fire picks the first option, which the server logs as
      // command 10 with body 1|2 before the result prompt shows.
      Emulator.key(-5);
      waitFor(scene, "Chọn cách trả");
      Emulator.key(-5);
      logHas("recv 10 1|2");
      waitFor(scene, "Bạn đã mua Mũ đỏ");
      // The left soft key closes the result prompt and the right one the list, leaving GameScene
      // unpaused.
      Emulator.key(-6);
      Emulator.key(-7);
      waitFor(PauseScene.instance, null);
      assertFalse(scene.paused);
      new OpenListAction(0).execute();
      waitFor(scene, null);
      // Reopened, the left soft key shows a single-price confirm over PauseScene, which the right
      // soft key then dismisses.
      Emulator.key(-6);
      waitFor(PauseScene.instance, "Bạn có muốn mua với giá 500 xu");
      Emulator.key(-7);
   }

   @Test
   public void scoreSceneShowsTextsSendsAndCloses() {
      ScoreScene scene = ScoreScene.getInstance();
      // OpenListAction(1) opens ScoreScene; fire shows the score text, and the next fire leaves
      // it.
      new OpenListAction(1).execute();
      waitFor(scene, null);
      Emulator.key(-5);
      waitFor(scene, "Điểm của ván vừa chơi");
      Emulator.key(-5);
      // Round i opens the menu with the left soft key, moves down i times and fires, so entries 0,
      // 1 and 2 run in turn; afterwards the server has logged command 11 with bodies 1|2 and 1|1.
      for (int i = 0; i < 3; i++) {
         Emulator.key(-6);
         for (int j = 0; j < i; j++) {
            Emulator.key(-2);
         }
         Emulator.key(-5);
      }
      logHas("recv 11 1|2");
      logHas("recv 11 1|1");
      // After the rounds the scene's menu entry is handed to PauseScene as savedMenu and its own
      // menu is closed, yet ScoreScene stays current until GameStateResetTask runs.
      assertSame(PauseScene.getInstance().savedMenu, scene.menuEntry);
      assertNull(scene.activeMenu);
      assertSame(scene, GameCanvas.currentScene);
      new GameStateResetTask(scene).execute();
      waitFor(PauseScene.instance, null);
   }

   @Test
   public void downloadStoresACachedIdAndReportsAnUnknownOne() {
      // OpenListAction(2) shows the download prompt; fire stores the bytes of "abc" in
      // Downloader.cache with state 1.
      new OpenListAction(2).execute();
      waitFor(PauseScene.instance, Strings.downloadLabel);
      Emulator.key(-5);
      waitFor(PauseScene.instance, Strings.storedText);
      assertArrayEquals("abc".getBytes(), Downloader.cache.data);
      assertEquals(1, Downloader.cache.state);
      Emulator.key(-5);
      new OpenListAction(2).execute();
      // Twice: move down, fire, reach the download title prompt, then fire the first time and move
      // down the second; the server then logs command 12 with body 9.
      for (int i = 0; i < 2; i++) {
         waitFor(PauseScene.instance, Strings.downloadLabel);
         Emulator.key(-2);
         Emulator.key(-5);
         waitFor(PauseScene.instance, Strings.downloadTitle);
         Emulator.key(i == 0 ? -5 : -2);
      }
      logHas("recv 12 9");
      // Closes the last prompt so PauseScene is left without an overlay.
      Emulator.key(-5);
      waitFor(PauseScene.instance, null);
   }
}
