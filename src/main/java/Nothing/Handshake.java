package Nothing;

// Class: Nothing.Handshake
// Note: A message to the server.
public class Handshake {
   public int command;

   public Handshake(byte command) {
      this.command = command;
   }
}
