package Nothing;

// Score scene exit — restores game state to saved menu and closes score
final class GameStateResetTask implements ActionCallback {
   private ScoreScene owner;

   // Sets open=false, restores menuEntry from PauseScene.savedMenu, nulls activeMenu/backMenu
   GameStateResetTask(ScoreScene owner) {
      this.owner = owner;
   }

   /**
    * Unlike GameStateClearTask, this also sets open to false before restoring the saved menu, so
    * the score scene closes too.
    */
   @Override
   public final void execute() {
      this.owner.open = false;
      PauseScene pause = PauseScene.getInstance();
      this.owner.menuEntry = pause.savedMenu;
      this.owner.activeMenu = null;
      this.owner.backMenu   = null;
   }
}
