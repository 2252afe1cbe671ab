/*
 * Registers accounts through the login screen's register mode, against the server that
 * LoginTest.start launches. fillForm switches the screen into register mode whenever its body menu
 * does not show the first main-menu label, then fills the three fields and submits. Each mistake
 * in a form maps, in order, to an entry of Strings.errorMessages.
 */
package Nothing;

import static org.junit.Assert.*;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import org.junit.BeforeClass;
import org.junit.Test;

public class RegisterTest {
   @BeforeClass
   public static void start() throws Exception {
      LoginTest.start();
   }

   // The register entry of the login menu, then the form.
   static void fillForm(String user, String pass, String repeat) {
      LoginScreen screen = LoginScreen.getInstance();
      // Typing nothing into the name field still brings the login screen back and dismisses any
      // prompt.
      LoginTest.type(screen.userField, "");
      if (!Strings.mainMenuLabels[0].equals(screen.bodyMenu.label)) {
         Emulator.key(-6);
         Emulator.key(-5);
      }
      LoginTest.type(screen.userField, user);
      LoginTest.type(screen.passField, pass);
      LoginTest.type(screen.repeatField, repeat);
      Emulator.key(-7);
   }

   @Test
   public void registeredAccountLogsIn() {
      fillForm("mad", "jam", "jam");
      assertEquals(Strings.registerTitle, GameCanvas.dialog.message);
      // Fire confirms the register prompt; after the server's success message the new account logs
      // in.
      Emulator.key(-5);
      LoginTest.waitForPrompt("Đăng ký thành công. Mời bạn đăng nhập.");
      LoginTest.login("mad", "jam");
      Emulator.waitFor(new Emulator.Condition() {
         public boolean holds() {
            return GameCanvas.currentScene == GameMidlet.mainScene;
         }
      });
      // Registering the same name again is refused by the server.
      fillForm("mad", "pam", "pam");
      Emulator.key(-5);
      LoginTest.waitForPrompt("Tên mad đã có người dùng.");
   }

   @Test
   public void formMistakesShowTheirPrompts() {
      String[][] forms = {{"", "jam", "jam"}, {"mad", "", "jam"}, {"mad", "jam", ""}, {"mad", "jam", "pam"}};
      for (int i = 0; i < forms.length; i++) {
         fillForm(forms[i][0], forms[i][1], forms[i][2]);
         assertEquals(Strings.errorMessages[i], GameCanvas.dialog.message);
      }
      // "Sửa lại" goes back to the form, "Hủy" leaves register mode.
      fillForm("mad", "jam", "jam");
      // Down then fire picks the second option and keeps the form; right soft key, down twice and
      // fire pick the third and leave register mode.
      Emulator.key(-2);
      Emulator.key(-5);
      assertNull(GameCanvas.overlay);
      Emulator.key(-7);
      Emulator.key(-2);
      Emulator.key(-2);
      Emulator.key(-5);
      assertNull(GameCanvas.overlay);
      assertFalse(Strings.mainMenuLabels[0].equals(LoginScreen.getInstance().bodyMenu.label));
   }
}
