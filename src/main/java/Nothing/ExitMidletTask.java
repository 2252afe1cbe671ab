package Nothing;

import Nothing.main.GameMidlet;

// Callback that exits the MIDlet by calling notifyDestroyed()
final class ExitMidletTask implements ActionCallback {
   ExitMidletTask() {}

   /**
    * notifyDestroyed does not call destroyApp, so nothing is saved or released here before the
    * MIDlet ends.
    */
   @Override
   public final void execute() {
      GameMidlet.instance.notifyDestroyed();
   }
}
