package Nothing;

import Nothing.main.GameMidlet;

// Resets GameScreen UI state and navigates to MainScene
final class ResetGameTask implements ActionCallback {
   private GameScreen owner;

   ResetGameTask(GameScreen owner) {
      this.owner = owner;
   }

   // Clears menu, resets busy/flags/history, re-opens via GameMidlet.mainScene
   @Override
   public final void execute() {
      GameScreen screen = this.owner;
      screen.menu.clear();
      screen.busy = false;
      screen.activeMenu = screen.menuItems;

      // flags must hold at least three entries. Only the first three are cleared.
      for(int i = 0; i < 3; ++i) {
         screen.flags[i] = false;
      }

      screen.history.removeAllElements();
      // Opening the main scene comes last, after the menu, flags and history are cleared.
      GameScreen.open(screen.router, GameMidlet.mainScene, 0);
   }
}
