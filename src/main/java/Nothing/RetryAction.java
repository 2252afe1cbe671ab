package Nothing;

// Runs a failed download again
final class RetryAction implements ActionCallback {
   private final String name;

   RetryAction(String name) {
      this.name = name;
   }

   public final void execute() {
      Downloader.download(name);
   }
}
