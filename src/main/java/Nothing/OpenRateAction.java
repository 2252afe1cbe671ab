package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import javax.microedition.io.ConnectionNotFoundException;

// An entry of the login screen's menu: opens the MIDlet's info page (MIDlet-Info-URL of the
// JAD), where the game is rated; without one it says so.
final class OpenRateAction implements ActionCallback {
   public final void execute() {
      String url = GameMidlet.instance.getAppProperty("MIDlet-Info-URL");
      if (url == null) {
         GameCanvas.showPrompt(Strings.rateMissing);
         return;
      }
      try {
         GameMidlet.instance.platformRequest(url);
      } catch (ConnectionNotFoundException e) {
         e.printStackTrace();
      }
   }
}
