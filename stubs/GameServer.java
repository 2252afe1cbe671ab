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
         KEEP_ALIVE = 3114475;

   // user -> password
   static final Map<String, String> accounts = new ConcurrentHashMap<>();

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
                  send(LOGIN_OK, user);
               }
            }
            case REGISTER -> {
               if (accounts.putIfAbsent(f[0], f[1]) != null) {
                  send(MESSAGE, "Tên " + f[0] + " đã có người dùng.");
               } else {
                  send(REGISTER_OK, "Đăng ký thành công. Mời bạn đăng nhập.");
               }
            }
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
