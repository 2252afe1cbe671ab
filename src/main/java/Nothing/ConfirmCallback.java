package Nothing;

import Nothing.main.GameMidlet;

import javax.microedition.io.ConnectionNotFoundException;

// Runs when the support notice is confirmed: the phone calls the login screen's hotline
final class ConfirmCallback implements ActionCallback {
   final ShowDialogTask owner;

   ConfirmCallback(ShowDialogTask owner) {
      this.owner = owner;
   }

   public final void execute() {
      try {
         GameMidlet.instance.platformRequest("tel:" + owner.owner.hotline);
      } catch (ConnectionNotFoundException e) {
         e.printStackTrace();
      }
   }
}
