package Nothing;

// Class: Nothing.BackCallback
// Note: The game menu's back key
final class BackCallback implements ActionCallback {
   public final void execute() {

   }
}
