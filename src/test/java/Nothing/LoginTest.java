/*
 * Logs in against a test server started once for the class with the account dam:tam, typing
 * through the phone's digit keys. The type helper recovers from any scene or prompt an earlier
 * test left, login submits with the right soft key, and waitForPrompt waits for an exact message,
 * dismisses it and checks the login screen is back. Other test classes reuse these helpers.
 */
package Nothing;

import static org.junit.Assert.*;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginTest {
   static int port;
   static Process server;

   @BeforeClass
   public static void start() throws Exception {
      port = Emulator.freePort();
      server = Emulator.startServer(port, "dam:tam");
      Emulator.start(port);
   }

   // Back on the login screen, the field is emptied, focused with the down key and typed into.
   static void type(FeedbackHelper field, String text) {
      if (GameCanvas.currentScene != LoginScreen.instance) {
         LoginScreen.getInstance().show();
      }
      if (GameCanvas.overlay != null) {
         Emulator.key(-6);
      }
      field.setText("");
      // Tries up to three downs; the loop does not fail if the field never gets the focus.
      for (int i = 0; i < 3 && !field.hasFocus(); i++) {
         Emulator.key(-2);
      }
      // Each letter is the first of its key, and no two keys in a row are the same.
      for (int i = 0; i < text.length(); i++) {
         // Presses the digit key whose letter list starts with the character, as key code '0' + k;
         // a character that starts no key types nothing.
         for (int k = 0; k < 10; k++) {
            if (FeedbackHelper.KEYS[k].charAt(0) == text.charAt(i)) {
               Emulator.key('0' + k);
            }
         }
      }
   }

   static void login(String user, String pass) {
      type(LoginScreen.getInstance().userField, user);
      type(LoginScreen.getInstance().passField, pass);
      // The right soft key submits the form.
      Emulator.key(-7);
   }

   static void waitForPrompt(final String message) {
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return GameCanvas.overlay != null && message.equals(GameCanvas.dialog.message);
         }
      });
      Emulator.key(-6);
      assertSame(LoginScreen.instance, GameCanvas.currentScene);
      assertNull(GameCanvas.overlay);
   }

   @Test
   public void loginOpensTheGameMenu() {
      login("dam", "tam");
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return GameCanvas.currentScene == GameMidlet.mainScene && GameCanvas.overlay == null;
         }
      });
      // The stand-in's news line runs along the top as a toast.
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return GameCanvas.messages.size() > 0 && "Chào mừng dam!".equals(((Toast) GameCanvas.messages.elementAt(0)).text);
         }
      });
   }

   @Test
   public void refusedLoginsStayOnTheLoginScreen() {
      LoginScreen screen = LoginScreen.getInstance();
      // An empty name shows no prompt, an empty password moves the focus to the password field,
      // and a wrong password brings the server's refusal.
      login("", "tam");
      assertNull(GameCanvas.overlay);
      login("dam", "");
      assertTrue(screen.passField.hasFocus());
      login("dam", "pam");
      waitForPrompt("Sai mật khẩu.");
   }

   @Test
   public void unreachableServerShowsThePrompt() throws Exception {
      // Stops the server and waits for it to exit so the connection fails; finally starts it again
      // on the same port for the other tests.
      server.destroy();
      server.waitFor();
      try {
         login("dam", "tam");
         waitForPrompt(Strings.connectError);
         // After the error the name field still takes typing.
         type(LoginScreen.getInstance().userField, "p");
         assertEquals("p", LoginScreen.getInstance().userField.getText());
      } finally {
         server = Emulator.startServer(port, "dam:tam");
      }
   }
}
