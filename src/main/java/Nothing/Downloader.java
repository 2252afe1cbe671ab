package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

// Downloads by name. The server's answer lists the download's ids; the ones it sends data
// for are cached. Each id is offered as a DownloadAction: a cached id stores its entry, another is
// reported to the server, which answers that the download failed.
public final class Downloader {
   public static Downloader cache = new Downloader();
   public int state;
   // The entry stored last.
   public byte[] data;
   // The cached ids, as text, and their entries.
   private Vector names = new Vector();
   private Vector entries = new Vector();

   public final int indexOf(String id) {
      return names.indexOf(id);
   }

   public final void store(byte[] data) {
      this.data = data;
      GameCanvas.showPrompt(Strings.storedText + data.length + " byte");
   }

   static Vector getEntries(Downloader owner) {
      return owner.entries;
   }

   // Asks the server for the named download.
   public static void download(String name) {
      GameCanvas.showStartScreen();
      ConnectionStatus.getInstance().sendMessage(ConnectionStatus.DOWNLOAD, name);
   }

   // The server's answer: the name, then each id and its data ("" when it has none); the name
   // alone when the download failed.
   public static void loaded(Vector fields) {
      String name = (String) fields.elementAt(0);
      if (fields.size() < 3) {
         LoginScreen.showRetryMenu(name);
         return;
      }
      Vector options = new Vector();
      for (int i = 1; i + 1 < fields.size(); i += 2) {
         String id = (String) fields.elementAt(i);
         String data = (String) fields.elementAt(i + 1);
         if (data.length() > 0 && cache.indexOf(id) == -1) {
            cache.names.addElement(id);
            cache.entries.addElement(data.getBytes());
         }
         options.addElement(new MenuEntry(Strings.entryLabel + id, new DownloadAction(cache, Byte.parseByte(id))));
      }
      cache.state = 0;
      GameCanvas.showDialog(Strings.downloadLabel, options);
   }
}
