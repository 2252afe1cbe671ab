package Nothing;

// The game menu's back key: back to the login screen, the connection closed.
final class BackCallback implements ActionCallback {
   public final void execute() {
      PauseScene.logout();
   }
}
