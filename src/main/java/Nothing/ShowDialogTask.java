package Nothing;

import Nothing.main.GameCanvas;

// Shows the notice dialog with a confirm callback
final class ShowDialogTask implements ActionCallback {
   final LoginScreen owner;

   ShowDialogTask(LoginScreen owner) {
      this.owner = owner;
   }

   /**
    * Passes itself to ConfirmCallback, which can reach the login screen through owner.
    */
   @Override
   public final void execute() {
      GameCanvas.hud.show(Strings.noticeText, new ConfirmCallback(this), 3);
   }
}
