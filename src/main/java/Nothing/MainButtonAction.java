/*
 * Keeps the LoginScreen given at construction and forwards each execute call to its buildMenu.
 */
package Nothing;

// Callback that calls LoginScreen.buildMenu()
final class MainButtonAction implements ActionCallback {
   private LoginScreen owner;

   MainButtonAction(LoginScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
       owner.buildMenu();
   }
}
