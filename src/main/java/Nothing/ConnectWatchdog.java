package Nothing;

// Class: Nothing.ConnectWatchdog
// Note: Watches a connect attempt.
final class ConnectWatchdog implements Runnable {
   private final ConnectTask task;

   ConnectWatchdog(ConnectTask task) {
      this.task = task;
   }

   public final void run() {
   }
}
