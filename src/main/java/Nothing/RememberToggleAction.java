/*
 * Holds one LoginScreen for its whole life, so each execute toggles remembering on that same
 * screen.
 */
package Nothing;

// Callback that calls LoginScreen.toggleRemember()
final class RememberToggleAction implements ActionCallback {
   private final LoginScreen owner;

   RememberToggleAction(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      owner.toggleRemember();
   }
}
