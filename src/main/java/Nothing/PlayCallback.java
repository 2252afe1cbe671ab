package Nothing;

// Plays the game selected in the game menu
final class PlayCallback implements ActionCallback {
   final GameMenu owner;

   PlayCallback(GameMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      GameMenu.setModeAndExit(owner.selected);
   }
}
