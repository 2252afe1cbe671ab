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
      server = Emulator.startServer(port, "123:456");
      Emulator.start(port);
   }

   // Back on the login screen; the field is emptied, focused with the down key and typed into.
   static void type(FeedbackHelper field, String text) {
      if (GameCanvas.currentScene != LoginScreen.instance) {
         LoginScreen.getInstance().show();
      }
      field.setText("");
      while (!field.hasFocus()) {
         Emulator.key(-2);
      }
      for (int i = 0; i < text.length(); i++) {
         Emulator.key(text.charAt(i));
      }
   }

   static void login(String user, String pass) {
      type(LoginScreen.getInstance().userField, user);
      type(LoginScreen.getInstance().passField, pass);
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
      login("123", "456");
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return GameCanvas.currentScene == GameMidlet.mainScene && GameCanvas.overlay == null;
         }
      });
   }

   @Test
   public void refusedLoginsStayOnTheLoginScreen() {
      LoginScreen screen = LoginScreen.getInstance();
      login("", "456");
      assertNull(GameCanvas.overlay);
      login("123", "");
      assertTrue(screen.passField.hasFocus());
      login("123", "9");
      waitForPrompt("Sai mật khẩu.");
   }

   @Test
   public void unreachableServerShowsThePrompt() throws Exception {
      server.destroy();
      server.waitFor();
      try {
         login("123", "456");
         waitForPrompt(Strings.connectError);
         type(LoginScreen.getInstance().userField, "7");
         assertEquals("7", LoginScreen.getInstance().userField.getText());
      } finally {
         server = Emulator.startServer(port, "123:456");
      }
   }
}
