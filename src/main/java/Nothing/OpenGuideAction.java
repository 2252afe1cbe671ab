package Nothing;

// Class: Nothing.OpenGuideAction
// Note: An entry of the login screen's menu
final class OpenGuideAction implements ActionCallback {
   public final void execute() {

   }
}
