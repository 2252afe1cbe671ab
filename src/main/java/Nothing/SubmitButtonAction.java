/*
 * Keeps the LoginScreen given at construction and forwards each execute call to its
 * submitRegister.
 */
package Nothing;

// Callback that calls LoginScreen.submitRegister()
final class SubmitButtonAction implements ActionCallback {
   private LoginScreen owner;

   SubmitButtonAction(LoginScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      owner.submitRegister();
   }
}
