package Nothing;

// The lobby's entries that ask the server for a list: 0 the items, 1 the score scene's
// packets, 2 the download "data"
final class OpenListAction implements ActionCallback {
   private final int list;

   OpenListAction(int list) {
      this.list = list;
   }

   public final void execute() {
      if (list == 0) {
         GameScene.open();
      } else if (list == 1) {
         ScoreScene.request();
      } else {
         Downloader.download("data");
      }
   }
}
