package Nothing;

// Class: Nothing.OpenRateAction
// Note: An entry of the login screen's menu
final class OpenRateAction implements ActionCallback {
   public final void execute() {

   }
}
