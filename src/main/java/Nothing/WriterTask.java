package Nothing;

// Class: Nothing.WriterTask
// Note: Writes the queued messages to the socket.
final class WriterTask implements Runnable {
   private final NetworkManager network;

   WriterTask(NetworkManager network) {
      this.network = network;
   }

   public final void run() {
   }
}
