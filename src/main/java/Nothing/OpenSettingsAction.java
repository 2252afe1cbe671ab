package Nothing;

// Class: Nothing.OpenSettingsAction
// Note: An entry of the login screen's menu
final class OpenSettingsAction implements ActionCallback {
   public final void execute() {

   }
}
