package Nothing;

// Callback that calls LoginScreen.buildMenu()
final class StepTask implements ActionCallback {
   private LoginScreen owner;

   StepTask(LoginScreen owner) {
      this.owner = owner;
   }

   /**
    * Rebuilds the login screen menu each time it fires, so owner must be non-null.
    */
   @Override
   public final void execute() {
       owner.buildMenu();
   }
}
