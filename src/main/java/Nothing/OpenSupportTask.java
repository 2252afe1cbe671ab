package Nothing;

// Class: Nothing.OpenSupportTask
// Note: Shows the support notice
final class OpenSupportTask implements ActionCallback {
   final LoginScreen owner;

   OpenSupportTask(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {

   }
}
