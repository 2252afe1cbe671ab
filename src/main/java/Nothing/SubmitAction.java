package Nothing;

// Class: Nothing.SubmitAction
// Note: Sends the registration
final class SubmitAction implements ActionCallback {
   final LoginScreen owner;

   SubmitAction(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {

   }
}
