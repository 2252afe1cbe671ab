package Nothing;

// Score scene — restores game menu state from PauseScene
final class GameStateClearTask implements ActionCallback {
   private ScoreScene owner;

   // Restores menuEntry from PauseScene.savedMenu and clears active/back menu
   GameStateClearTask(ScoreScene owner) {
      this.owner = owner;
   }

   /**
    * Same restore as GameStateResetTask, but open is left untouched, so the score scene stays
    * open.
    */
   @Override
   public final void execute() {
      PauseScene pause = PauseScene.getInstance();
      this.owner.menuEntry  = pause.savedMenu;
      this.owner.backMenu   = null;
      this.owner.activeMenu = null;
   }
}
