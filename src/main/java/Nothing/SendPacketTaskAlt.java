package Nothing;

// Same Packet sender but sends with 1 as the second argument
final class SendPacketTaskAlt implements ActionCallback {
   private final Packet message;

   SendPacketTaskAlt(Packet message) {
      this.message = message;
   }

   /**
    * Sends only the packet's type, with 1 where SendPacketTask passes 2.
    */
   @Override
   public final void execute() {
       ConnectionStatus.getInstance().send(this.message.type, 1);
   }
}
