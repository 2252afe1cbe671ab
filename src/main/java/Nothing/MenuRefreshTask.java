/*
 * Keeps the MapView given at construction and forwards each execute call to its refresh.
 */
package Nothing;

// Callback that calls MapView.refresh()
final class MenuRefreshTask implements ActionCallback {
   private MapView owner;

   MenuRefreshTask(MapView owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
       owner.refresh();
   }
}
