package Nothing;

// A message to the server: a command and its body, whose fields are separated by '\n'.
public class Handshake {
   public int command;
   public String body = "";

   public Handshake(byte command) {
      this.command = command;
   }

   public Handshake(int command, String body) {
      this.command = command;
      this.body = body;
   }
}
