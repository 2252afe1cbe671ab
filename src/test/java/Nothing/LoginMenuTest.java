/*
 * Each test starts from the login screen through Emulator.start, which boots the MIDlet only once
 * a JVM, opens the menu list shown in GameCanvas.mapView with the left soft key, and moves down to
 * an entry before firing. The tests check which dialog or scene follows, and that the list and the
 * overlay close again.
 */
package Nothing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Nothing.main.GameCanvas;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// The login screen's menu (left soft key) and its entries, as a user runs them.
public class LoginMenuTest {
   @Before
   public void atLoginScreen() throws Exception {
      // No server listens on the free port; none of these entries needs one.
      Emulator.start(Emulator.freePort());
   }

   // Opens the menu and moves down to the entry at index.
   private static void open(int index) {
      Emulator.key(-6);
      assertTrue(GameCanvas.mapView.visible);
      for (int i = 0; i < index; i++) {
         Emulator.key(-2);
      }
   }

   @Test
   public void menuRunsTheChosenEntryAndCloses() {
      open(1);
      Emulator.key(-5);
      assertFalse(GameCanvas.mapView.visible);
      // Running entry 1 closes the list and shows Scene.messages[0] as the dialog overlay, which
      // the right soft key dismisses.
      assertSame(GameCanvas.dialog, GameCanvas.overlay);
      assertEquals(Scene.messages[0], GameCanvas.dialog.message);
      Emulator.key(-7);
      assertNull(GameCanvas.overlay);
      assertSame(LoginScreen.getInstance(), GameCanvas.currentScene);

      // The right soft key closes the list without running an entry.
      open(2);
      Emulator.key(-7);
      assertFalse(GameCanvas.mapView.visible);
      assertNull(GameCanvas.overlay);
   }

   @Test
   public void supportConfirmCallsTheHotline() {
      final Vector urls = new Vector();
      // The dialled URL is expected among the texts MicroEmulator passes to its message listeners,
      // so the test collects them.
      Message.addListener(new MessageListener() {
         public void showMessage(int level, String title, String text, Throwable t) {
            urls.addElement(text);
         }
      });
      open(5);
      Emulator.key(-5);
      assertEquals(Strings.noticeText, GameCanvas.dialog.message);
      // Fire confirms the notice and closes the overlay; the URL can arrive later, so it is polled
      // for.
      Emulator.key(-5);
      assertNull(GameCanvas.overlay);
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return urls.size() > 0;
         }
      });
      assertTrue(((String) urls.elementAt(0)).endsWith("tel:" + LoginScreen.getInstance().hotline));
   }

   @Test
   public void rateWithoutInfoPageSaysSo() {
      open(6);
      Emulator.key(-5);
      // Fire on entry 6 shows Strings.rateMissing, and a second fire closes it.
      assertEquals(Strings.rateMissing, GameCanvas.dialog.message);
      Emulator.key(-5);
      assertNull(GameCanvas.overlay);
   }

   @Test
   public void settingsFlipTheKeypadAndReturn() {
      // Entry 7 opens SettingsScene; fire flips showKeyPad, and a soft keypad exists only when it
      // is on and the device has a pointer; the next entry sets server number 1, and the right
      // soft key returns to the login screen.
      boolean before = MainMenuScene.showKeyPad;
      open(7);
      Emulator.key(-5);
      assertSame(SettingsScene.getInstance(), GameCanvas.currentScene);
      Emulator.key(-5);
      assertEquals(!before, MainMenuScene.showKeyPad);
      assertEquals(MainMenuScene.showKeyPad && GameCanvas.hasPointer, GameCanvas.softKeyPad != null);
      Emulator.key(-2);
      Emulator.key(-5);
      assertEquals(1, PlaySetup.getInstance().serverNumber);
      Emulator.key(-7);
      assertSame(LoginScreen.getInstance(), GameCanvas.currentScene);
   }
}
