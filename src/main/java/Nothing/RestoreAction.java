package Nothing;

// Class: Nothing.RestoreAction
// Note: Back to the register form
final class RestoreAction implements ActionCallback {
   public final void execute() {

   }
}
