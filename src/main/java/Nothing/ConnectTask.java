/*
 * Opens the socket connection on the calling thread after starting a watchdog thread that is
 * handed this task. On success it opens the output and input streams, starts the reader and writer
 * threads, stamps connectTime, sends a handshake and clears connecting. On any exception it pauses
 * 500 ms. Then, if closing is still false and a listener is set, it calls close() and the
 * listener's onError.
 */
package Nothing;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

// Runnable that opens the actual SocketConnection and starts reader/writer threads
final class ConnectTask implements Runnable {
   private final String address; // URL to connect to
   final NetworkManager network;

   ConnectTask(NetworkManager net, String url) {
      this.network = net;
      this.address = url;
   }

   @Override
   public final void run() {
      NetworkManager.closing = false;
      Thread watchdog = new Thread(new ConnectWatchdog(this));
      watchdog.start();
      this.network.connecting = true;
      Thread.currentThread().setPriority(Thread.MIN_PRIORITY); // lowest priority during connect
      // connected is set before the socket exists, so it already reads true while the open attempt
      // is running.
      this.network.connected = true;

      try {
         // A URL that does not yield a SocketConnection makes the cast throw ClassCastException,
         // which the same catch handles.
         NetworkManager.setSocket(this.network, (SocketConnection)Connector.open(this.address));
         NetworkManager.setOutput(this.network, NetworkManager.getConnection(this.network).openDataOutputStream());
         this.network.input = NetworkManager.getConnection(this.network).openDataInputStream();
         Thread reader = new Thread(NetworkManager.createReader(this.network));
         reader.start();
         this.network.writer = new Thread(new WriterTask(this.network));
         this.network.writer.start();
         this.network.connectTime = System.currentTimeMillis();
         NetworkManager.send(this.network, new Handshake((byte) ConnectionStatus.HANDSHAKE));
         this.network.connecting = false;
      } catch (Exception e) {
         try {
            Thread.sleep(500L);
         } catch (InterruptedException ignored) {
         }

         // A close requested during the 500 ms pause sets closing and suppresses the error report.
         if (NetworkManager.closing) {
            return;
         }

         if (this.network.listener != null) {
            this.network.close();
            this.network.listener.handler.onError();
         }
      }
   }
}
