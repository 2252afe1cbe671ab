package Nothing;

// Class: Nothing.ConfirmCallback
// Note: Runs when the support notice is confirmed
final class ConfirmCallback implements ActionCallback {
   final ShowDialogTask owner;

   ConfirmCallback(ShowDialogTask owner) {
      this.owner = owner;
   }

   public final void execute() {

   }
}
