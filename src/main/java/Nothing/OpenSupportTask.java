package Nothing;

// An entry of the login screen's menu: asks whether to call the support line
final class OpenSupportTask implements ActionCallback {
   final LoginScreen owner;

   OpenSupportTask(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      new ShowDialogTask(owner).execute();
   }
}
