/*
 * Boots the MIDlet in the headless emulator on a free port with no server listening, and checks
 * that the login screen becomes the current scene.
 */
package Nothing;

import static org.junit.Assert.assertSame;

import Nothing.main.GameCanvas;

import org.junit.Test;

public class GameMidletTest {
   @Test
   public void startShowsTheLoginScreen() throws Exception {
      Emulator.start(Emulator.freePort());
      assertSame(LoginScreen.getInstance(), GameCanvas.currentScene);
   }
}
