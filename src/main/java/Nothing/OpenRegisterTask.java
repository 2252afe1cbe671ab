package Nothing;

// Callback that puts the login screen in register mode
final class OpenRegisterTask implements ActionCallback {
   private final LoginScreen owner;

   OpenRegisterTask(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      owner.onRegister();
   }
}
