/*
 * Keeps the packet given at construction; execute sends only its type, with 2 as the second
 * argument, through ConnectionStatus.
 */
package Nothing;

// Deferred packet sender via ActionCallback
final class SendPacketTask implements ActionCallback {
   private final Packet message;

   SendPacketTask(Packet message) {
      this.message = message;
   }

   @Override
   public final void execute() {
       ConnectionStatus.getInstance().send(this.message.type, 2);
   }
}
