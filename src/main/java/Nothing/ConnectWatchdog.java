package Nothing;

// Gives up a connect attempt that is still under way after the timeout: closes the network
// (so the attempt itself then returns quietly) and runs the error callback.
final class ConnectWatchdog implements Runnable {
   private static final long TIMEOUT = 15000L;
   private final ConnectTask task;

   ConnectWatchdog(ConnectTask task) {
      this.task = task;
   }

   public final void run() {
      try {
         Thread.sleep(TIMEOUT);
      } catch (InterruptedException ignored) {
      }
      NetworkManager net = task.network;
      if (net.connecting && !NetworkManager.closing && net.listener != null) {
         net.close();
         net.listener.handler.onError();
      }
   }
}
