package Nothing;

final class DownloadAction implements ActionCallback {
  private Downloader owner;
  private final byte id;

  DownloadAction(Downloader owner, byte id) {
    this.owner = owner;
    this.id = id;
  }

  // Stores the owner's entry for a cached id, reports the id otherwise;
  // then moves the owner to state 1.
  public final void execute() {
    int idx = Downloader.cache.indexOf(new StringBuffer().append(id).toString());
    if (idx == -1) {
      ConnectionStatus.getInstance().report(id);
    } else {
      Downloader.cache.store((byte[]) Downloader.getEntries(owner).elementAt(idx));
    }
    owner.state = 1;
  }
}
