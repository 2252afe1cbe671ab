package Nothing;

// Gives up the registration: the login screen leaves register mode
final class CancelAction implements ActionCallback {
   public final void execute() {
      LoginScreen.resetRegisterMode(LoginScreen.getInstance());
   }
}
