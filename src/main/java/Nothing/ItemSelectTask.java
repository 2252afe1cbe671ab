package Nothing;

// Score scene item selection; shows the text looked up for the selected item's type
final class ItemSelectTask implements ActionCallback {
   private ScoreScene owner;

   ItemSelectTask(ScoreScene owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
       // selectedIndex must be a valid index into items, and that element must be a Packet. Its
       // type is narrowed to short before the lookup.
       ScoreScene.showMessage(Ticker.lookup((short)((Packet)this.owner.items.elementAt(this.owner.selectedIndex)).type));
   }
}
