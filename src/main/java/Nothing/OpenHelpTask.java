package Nothing;

// Class: Nothing.OpenHelpTask
// Note: Shows the help text
final class OpenHelpTask implements ActionCallback {
   final LoginScreen owner;

   OpenHelpTask(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {

   }
}
