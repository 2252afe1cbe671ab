package Nothing;

// Class: Nothing.ConnectionStatus
// Note: The client's side of the game's protocol.
public final class ConnectionStatus {
   private static ConnectionStatus instance;
   public ConnectionStatus handler = this;

   public static ConnectionStatus getInstance() {
      if (instance == null) {
         instance = new ConnectionStatus();
      }
      return instance;
   }

   public final void show() {
   }

   public final void onError() {
   }

   public final void setUserId(int id) {
   }

   public final void login(String user, String pass, String version) {
   }

   public final void setStatus(int status) {
   }

   public final void report(byte id) {
   }

   public final void sendMessage(int command, String body) {
   }

   public final void send(int type, int mode) {
   }

   public final void sendCommand(int command, int id) {
   }
}
