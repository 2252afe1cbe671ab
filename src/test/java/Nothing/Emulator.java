package Nothing;

import Nothing.main.GameCanvas;

import java.io.File;
import java.net.ServerSocket;

import org.microemu.app.Headless;

// Test helper: runs the MIDlet in MicroEmulator's headless device (once a JVM), presses its
// keys, waits for its state, and starts the server stand-in (stubs/GameServer.java).
public final class Emulator {
   public interface Condition {
      boolean holds();
   }

   private static boolean started;

   // Starts the MIDlet against the server stand-in on port; returns once the login screen shows.
   public static synchronized void start(int port) {
      if (!started) {
         started = true;
         System.setProperty("java.awt.headless", "true");
         System.setProperty("game.server", "localhost:" + port);
         Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "Nothing.main.GameMidlet"});
      }
      waitFor(new Condition() {
         public boolean holds() {
            return GameCanvas.currentScene != null && GameCanvas.currentScene == LoginScreen.instance;
         }
      });
      // Lets the loop run the login screen's first frames.
      sleep(300);
   }

   public static void waitFor(Condition c) {
      long end = System.currentTimeMillis() + 10000L;
      while (!c.holds()) {
         if (System.currentTimeMillis() > end) {
            throw new AssertionError("timed out waiting");
         }
         sleep(20);
      }
   }

   // Presses and releases a key, then lets the game loop run a few frames.
   public static void key(int keyCode) {
      GameCanvas.instance.keyPressed(keyCode);
      GameCanvas.instance.keyReleased(keyCode);
      sleep(250);
   }

   public static void sleep(long ms) {
      try {
         Thread.sleep(ms);
      } catch (InterruptedException e) {
         throw new AssertionError(e);
      }
   }

   public static int freePort() throws Exception {
      ServerSocket s = new ServerSocket(0);
      int port = s.getLocalPort();
      s.close();
      return port;
   }

   // Starts the server stand-in on port with accounts given as user:password.
   public static Process startServer(int port, String... accounts) throws Exception {
      String[] cmd = new String[3 + accounts.length];
      cmd[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
      cmd[1] = "stubs/GameServer.java";
      cmd[2] = String.valueOf(port);
      System.arraycopy(accounts, 0, cmd, 3, accounts.length);
      final Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("target/stub-" + port + ".log")).start();
      Runtime.getRuntime().addShutdownHook(new Thread() {
         public void run() {
            p.destroy();
         }
      });
      long end = System.currentTimeMillis() + 20000L;
      while (System.currentTimeMillis() < end) {
         try {
            new java.net.Socket("localhost", port).close();
            return p;
         } catch (java.io.IOException e) {
            sleep(100);
         }
      }
      throw new AssertionError("server stand-in did not start");
   }
}
