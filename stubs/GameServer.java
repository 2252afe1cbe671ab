// A plain stand-in of the game's server, NOT the server: it lets the client be tried on this machine.
// It answers what the client sends from memory (accounts are lost when it stops).
// Run: java stubs/GameServer.java PORT [user:password ...]   (localhost only, a thread per client)
// Wire (both ways): DataOutputStream.writeInt(command), then writeUTF(body); body fields are
// separated by '\n'. The command numbers are the client's (Nothing.ConnectionStatus).
// Each command received is logged to stdout as one line: "recv COMMAND field|field|...".

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
   static final int HANDSHAKE = -27, LOGIN = 1, LOGIN_OK = 2, MESSAGE = 3, REGISTER = 4, REGISTER_OK = 5,
         STATUS = 6, USER_LIST = 7, USER_LIST_REQUEST = 8, COMMAND = 10, PACKET = 11, REPORT = 12,
         KEEP_ALIVE = 3114475, ITEM_LIST = 20, PACKET_LIST = 21, DOWNLOAD = 22, NEWS = 23;

   // The item list: id, name, state (20 new, 10 hot), low and high price, kind, icon frame.
   static final String[][] items = {{"1", "Áo xanh", "10", "500", "0", "1", "0"},
         {"2", "Mũ đỏ", "20", "1200", "5", "2", "1"}, {"3", "Giày", "0", "0", "30", "3", "2"}};
   // The score scene's packets: type, label, the text of the type.
   static final String PACKETS = "1\nKết quả\nĐiểm của ván vừa chơi: 120\n2\nXếp hạng\nBạn xếp thứ 5 trong sảnh.";
   // The download "data": id 1 with its data, id 9 with none.
   static final String DATA = "\n1\nabc\n9\n";

   // user -> password
   static final Map<String, String> accounts = new ConcurrentHashMap<>();
   // user -> id, the users seen logging in, in order (the lobby's list)
   static final Map<String, Integer> seen = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

   public static void main(String[] args) throws IOException {
      int port = Integer.parseInt(args[0]);
      for (int i = 1; i < args.length; i++) {
         int colon = args[i].indexOf(':');
         accounts.put(args[i].substring(0, colon), args[i].substring(colon + 1));
      }
      ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
      System.out.println("stand-in listening on localhost:" + port);
      while (true) {
         Socket socket = server.accept();
         new Thread(new Client(socket)).start();
      }
   }

   static class Client implements Runnable {
      final Socket socket;
      DataOutputStream out;
      String user;   // set by a good login
      String download = "";   // the name of the last download asked for

      Client(Socket socket) {
         this.socket = socket;
      }

      public void run() {
         try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            while (true) {
               int command = in.readInt();
               String body = in.readUTF();
               System.out.println("recv " + command + " " + body.replace('\n', '|'));
               handle(command, body.split("\n", -1));
            }
         } catch (EOFException e) {
            // the client went away
         } catch (IOException e) {
            System.out.println("client error: " + e);
         }
      }

      void handle(int command, String[] f) throws IOException {
         switch (command) {
            case HANDSHAKE, KEEP_ALIVE -> { }
            case LOGIN -> {
               String pass = accounts.get(f[0]);
               if (pass == null) {
                  send(MESSAGE, "Tài khoản " + f[0] + " không tồn tại.");
               } else if (!pass.equals(f[1])) {
                  send(MESSAGE, "Sai mật khẩu.");
               } else {
                  user = f[0];
                  seen.putIfAbsent(user, seen.size() + 1);
                  send(LOGIN_OK, user);
                  send(NEWS, "Chào mừng " + user + "!");
               }
            }
            case REGISTER -> {
               if (accounts.putIfAbsent(f[0], f[1]) != null) {
                  send(MESSAGE, "Tên " + f[0] + " đã có người dùng.");
               } else {
                  send(REGISTER_OK, "Đăng ký thành công. Mời bạn đăng nhập.");
               }
            }
            case STATUS, USER_LIST_REQUEST -> {
               StringBuilder list = new StringBuilder();
               synchronized (seen) {
                  seen.forEach((name, id) -> list.append(list.length() > 0 ? "\n" : "").append(id).append('\n').append(name));
               }
               send(USER_LIST, list.toString());
            }
            case ITEM_LIST -> send(ITEM_LIST, String.join("\n", java.util.Arrays.stream(items).map(i -> String.join("\n", i)).toList()));
            case COMMAND -> {   // 1: buy item id
               for (String[] item : items) {
                  if (f[0].equals("1") && item[0].equals(f[1])) {
                     send(MESSAGE, "Bạn đã mua " + item[1] + ".");
                  }
               }
            }
            case PACKET_LIST -> send(PACKET_LIST, PACKETS);
            case DOWNLOAD -> {   // an unknown name fails: the answer is the name alone
               download = f[0];
               send(DOWNLOAD, f[0] + (f[0].equals("data") ? DATA : ""));
            }
            case REPORT -> send(DOWNLOAD, download);   // the id is not here either
            default -> { }
         }
      }

      synchronized void send(int command, String body) throws IOException {
         out.writeInt(command);
         out.writeUTF(body);
         out.flush();
      }
   }
}
