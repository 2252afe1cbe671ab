package Nothing;

// Callback that calls LoginScreen.submitRegister()
final class RefreshTask implements ActionCallback {
   private LoginScreen owner;

   RefreshTask(LoginScreen owner) {
      this.owner = owner;
   }

   /**
    * Runs submitRegister on the owning login screen, so owner must be non-null.
    */
   @Override
   public final void execute() {
      owner.submitRegister();
   }
}
