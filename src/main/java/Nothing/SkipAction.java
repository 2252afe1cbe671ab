package Nothing;

// Class: Nothing.SkipAction
// Note: Skips a failed download
final class SkipAction implements ActionCallback {
   public final void execute() {

   }
}
