package Nothing;

// Writes the queued messages to the socket, each as writeInt(command) then writeUTF(body).
// It starts writing once the handshake is queued.
final class WriterTask implements Runnable {
   private final NetworkManager network;

   WriterTask(NetworkManager network) {
      this.network = network;
   }

   public final void run() {
      try {
         while (network.connecting) {
            Thread.sleep(20L);
         }
         Handshake message;
         while ((message = network.next()) != null) {
            network.write(message);
         }
      } catch (Exception e) {
         // The reader sees the broken socket and reports it.
      }
   }
}
