package Nothing;

import Nothing.main.GameCanvas;

// The lobby's entry that opens the application list, and where the list was opened from.
public final class ConfirmState implements ActionCallback {
   // Set while the application list was opened from the lobby; GameCanvas.commandAction then
   // goes back to the lobby, else to the game menu.
   public static boolean pending;

   public final void execute() {
      pending = true;
      GameCanvas.instance.showAppMenu(0);
   }
}
