package Nothing;

// Class: Nothing.CancelAction
// Note: Closes the register dialog
final class CancelAction implements ActionCallback {
   public final void execute() {

   }
}
