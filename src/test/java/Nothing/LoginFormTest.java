package Nothing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// The login form as the MIDlet builds it: typing with the phone's digit keys, and the remember
// toggle with the saved login record.
public class LoginFormTest {
   private static void keys(String digits) {
      for (int i = 0; i < digits.length(); i++) {
         Emulator.key(digits.charAt(i));
      }
   }

   @Test
   public void digitKeysTypeANameAndAPassword() throws Exception {
      Emulator.start(Emulator.freePort());
      LoginScreen screen = LoginScreen.instance;
      while (!screen.userField.hasFocus()) {
         Emulator.key(-2);
      }
      screen.userField.setText("");
      screen.passField.setText("");
      keys("446662");                  // h, o, a: a key pressed again steps through its letters
      Emulator.key(-2);                // down: the password field
      keys("#2#12");                   // ABC mode: A; 123 mode: 1, 2
      Emulator.key(-5);                // fire: the field's entry deletes the last character
      assertEquals("hoa", screen.userField.getText());
      assertEquals("A1", screen.passField.getText());
   }

   @Test
   public void rememberKeepsTheLoginForTheNextStart() throws Exception {
      Emulator.start(Emulator.freePort());
      LoginScreen screen = LoginScreen.instance;
      while (screen.userField.hasFocus() || screen.passField.hasFocus()) {
         Emulator.key(-2);
      }
      assertEquals(Strings.toggleOn, screen.activeMenu.label);
      screen.userField.setText("hoa");
      screen.passField.setText("A1");
      screen.saveLogin();
      LoginScreen next = restart(screen);
      assertEquals("hoa", next.userField.getText());
      assertEquals("A1", next.passField.getText());

      Emulator.key(-5);                // fire flips the toggle
      assertEquals(Strings.toggleOff, screen.activeMenu.label);
      screen.saveLogin();
      next = restart(screen);
      assertEquals("", next.userField.getText());
      assertEquals("", next.passField.getText());
   }

   // The login screen of the next start, as GameMidlet loads it; the running one stays current.
   private static LoginScreen restart(LoginScreen running) {
      LoginScreen.instance = null;
      LoginScreen next = LoginScreen.getInstance();
      next.load();
      LoginScreen.instance = running;
      return next;
   }
}
