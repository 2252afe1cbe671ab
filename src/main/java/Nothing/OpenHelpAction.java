package Nothing;

// Class: Nothing.OpenHelpAction
// Note: An entry of the login screen's menu
final class OpenHelpAction implements ActionCallback {
   public final void execute() {

   }
}
