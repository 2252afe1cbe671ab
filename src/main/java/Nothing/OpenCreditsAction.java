package Nothing;

// Class: Nothing.OpenCreditsAction
// Note: An entry of the login screen's menu
final class OpenCreditsAction implements ActionCallback {
   public final void execute() {

   }
}
