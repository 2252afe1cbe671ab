package Nothing;

import Nothing.main.GameCanvas;

// Sends the registration: connects as the login does, then sends the name and password
final class SubmitAction implements ActionCallback {
   final LoginScreen owner;

   SubmitAction(LoginScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameCanvas.connect();
      ConnectionStatus.getInstance().sendMessage(ConnectionStatus.REGISTER,
            owner.userField.getText().toLowerCase() + "\n" + owner.passField.getText());
   }
}
