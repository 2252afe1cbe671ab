package Nothing;

// An entry of the score scene that names a packet type.
public final class Packet extends MenuEntry {
   public int type;

   public Packet(String label, ActionCallback callback, int type) {
      super(label, callback);
      this.type = type;
   }
}
