package Nothing;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

// Class: Nothing.NetworkManager
// Note: The socket to the game's server.
public final class NetworkManager {
   private static NetworkManager instance;
   public static boolean closing;
   public DataInputStream input;
   public Thread writer;
   public boolean connected;
   public boolean connecting;
   public long connectTime;
   public ConnectionStatus listener;
   private SocketConnection socket;
   private DataOutputStream output;

   public static NetworkManager getInstance() {
      if (instance == null) {
         instance = new NetworkManager();
      }
      return instance;
   }

   public final void start() {
   }

   public final boolean isConnected() {
      return connected;
   }

   public final void connect(String url) {
      new Thread(new ConnectTask(this, url)).start();
   }

   public final void close() {
      connected = false;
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

   static Runnable createReader(NetworkManager net) {
      return new WriterTask(net);
   }

   static void send(NetworkManager net, Handshake message) {
   }
}
