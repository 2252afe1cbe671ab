package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import java.util.Vector;

// The client's side of the game's protocol. Every message is a command and a body whose fields
// are separated by '\n'; sendMessage queues one, onMessage takes each one the server sends.
public final class ConnectionStatus {
   public static final int HANDSHAKE = -27;
   public static final int LOGIN = 1;          // user, password, version, user id
   public static final int LOGIN_OK = 2;
   public static final int MESSAGE = 3;        // the server's text, shown in a prompt
   public static final int REGISTER = 4;       // user, password
   public static final int REGISTER_OK = 5;    // the server's text
   public static final int STATUS = 6;         // status
   public static final int USER_LIST = 7;
   public static final int USER_LIST_REQUEST = 8;
   public static final int COMMAND = 10;       // command, id
   public static final int PACKET = 11;        // type, mode
   public static final int REPORT = 12;        // id
   public static final int ITEM_LIST = 20;     // asks; the answer: the items (GameScene)
   public static final int PACKET_LIST = 21;   // asks; the answer: the packets (ScoreScene)
   public static final int DOWNLOAD = 22;      // name; the answer: its ids and data (Downloader)
   public static final int NEWS = 23;          // a line for the ticker
   private static ConnectionStatus instance;
   public ConnectionStatus handler = this;
   private int userId;

   public static ConnectionStatus getInstance() {
      if (instance == null) {
         instance = new ConnectionStatus();
      }
      return instance;
   }

   // The wait screen while connecting.
   public final void show() {
      GameCanvas.showStartScreen();
   }

   // The server cannot be reached or the connection broke.
   public final void onError() {
      GameCanvas.showPrompt(Strings.connectError);
   }

   public final void setUserId(int id) {
      userId = id;
   }

   public final void login(String user, String pass, String version) {
      sendMessage(LOGIN, user + "\n" + pass + "\n" + version + "\n" + userId);
   }

   public final void setStatus(int status) {
      sendMessage(STATUS, String.valueOf(status));
   }

   public final void report(byte id) {
      sendMessage(REPORT, String.valueOf(id));
   }

   public final void sendMessage(int command, String body) {
      NetworkManager.send(NetworkManager.getInstance(), new Handshake(command, body));
   }

   public final void send(int type, int mode) {
      sendMessage(PACKET, type + "\n" + mode);
   }

   public final void sendCommand(int command, int id) {
      sendMessage(COMMAND, command + "\n" + id);
   }

   // The lines of a message body from the server.
   static Vector fields(String body) {
      Vector fields = new Vector();
      int start = 0;
      for (int end; (end = body.indexOf('\n', start)) != -1; start = end + 1) {
         fields.addElement(body.substring(start, end));
      }
      fields.addElement(body.substring(start));
      return fields;
   }

   // Runs on the reader thread, once for each message from the server.
   public final void onMessage(int command, String body) {
      switch (command) {
         case LOGIN_OK:
            GameMidlet.player.name = body;
            GameCanvas.closeDialog();
            GameMidlet.mainScene.initMenu();
            break;
         case MESSAGE:
            GameCanvas.showPrompt(body);
            break;
         case ITEM_LIST:
            GameScene.setItems(fields(body));
            break;
         case PACKET_LIST:
            ScoreScene.setItems(fields(body));
            break;
         case DOWNLOAD:
            Downloader.loaded(fields(body));
            break;
         case NEWS:
            Ticker.add(body);
            break;
         case USER_LIST:
            PauseScene.showUsers(fields(body));
            break;
         case REGISTER_OK:
            LoginScreen.resetRegisterMode(LoginScreen.getInstance());
            GameCanvas.showPrompt(body);
            break;
         default:
            break;
      }
   }
}
