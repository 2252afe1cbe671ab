package Nothing;

// Callback that takes the login screen out of register mode
final class OpenLoginTask implements ActionCallback {
   private final LoginScreen owner;

   OpenLoginTask(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      LoginScreen.resetRegisterMode(owner);
   }
}
