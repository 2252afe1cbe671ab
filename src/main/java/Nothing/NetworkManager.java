package Nothing;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

// The socket to the game's server. Messages wait in a queue for the writer; the reader hands
// each frame (writeInt(command), writeUTF(body)) to ConnectionStatus.onMessage.
public final class NetworkManager {
   private static NetworkManager instance;
   public static boolean closing;
   public DataInputStream input;
   public Thread writer;
   public boolean connected;
   public boolean connecting;
   public long connectTime;
   // Its handler's onError() runs when the server cannot be reached or the socket breaks.
   public ConnectionStatus listener;
   private SocketConnection socket;
   private DataOutputStream output;
   private final Vector queue = new Vector();

   public static NetworkManager getInstance() {
      if (instance == null) {
         instance = new NetworkManager();
      }
      return instance;
   }

   public final void start() {
      listener = ConnectionStatus.getInstance();
   }

   public final boolean isConnected() {
      return connected;
   }

   public final void connect(String url) {
      new Thread(new ConnectTask(this, url)).start();
   }

   // Drops the socket and the queued messages; the reader and writer end.
   public final void close() {
      closing = true;
      connected = false;
      connecting = false;
      synchronized (queue) {
         queue.removeAllElements();
         queue.notifyAll();
      }
      try {
         if (input != null) {
            input.close();
         }
         if (output != null) {
            output.close();
         }
         if (socket != null) {
            socket.close();
         }
      } catch (IOException ignored) {
      }
      input = null;
      output = null;
      socket = null;
   }

   static void setSocket(NetworkManager net, SocketConnection socket) {
      net.socket = socket;
   }

   static void setOutput(NetworkManager net, DataOutputStream output) {
      net.output = output;
   }

   static SocketConnection getConnection(NetworkManager net) {
      return net.socket;
   }

   static Runnable createReader(final NetworkManager net) {
      final DataInputStream in = net.input;
      return new Runnable() {
         public void run() {
            try {
               while (true) {
                  int command = in.readInt();
                  ConnectionStatus.getInstance().onMessage(command, in.readUTF());
               }
            } catch (Exception e) {
               if (!closing && net.listener != null) {
                  net.close();
                  net.listener.handler.onError();
               }
            }
         }
      };
   }

   // Queues a message; the handshake goes before the ones queued while connecting.
   static void send(NetworkManager net, Handshake message) {
      synchronized (net.queue) {
         if (message.command == ConnectionStatus.HANDSHAKE) {
            net.queue.insertElementAt(message, 0);
         } else {
            net.queue.addElement(message);
         }
         net.queue.notifyAll();
      }
   }

   // The next queued message, waiting for one; null once the network is closed.
   final Handshake next() throws InterruptedException {
      synchronized (queue) {
         while (connected && queue.isEmpty()) {
            queue.wait();
         }
         if (!connected) {
            return null;
         }
         Handshake message = (Handshake) queue.elementAt(0);
         queue.removeElementAt(0);
         return message;
      }
   }

   final void write(Handshake message) throws IOException {
      output.writeInt(message.command);
      output.writeUTF(message.body);
      output.flush();
   }
}
