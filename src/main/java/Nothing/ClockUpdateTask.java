package Nothing;

import java.util.Calendar;

// Login submit callback; the static helper refreshes the clock text of the pause menu entry
// and sends a one-character message whenever the update interval has passed
final class ClockUpdateTask implements ActionCallback {
   private LoginScreen owner;
   private static long updateInterval = 12345L;
   private static long lastUpdateTime = 12345L;
   private static int messageId = 622895;
   private static int charBase = 40;

   ClockUpdateTask(LoginScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
       owner.submitLogin();
   }

   /**
    * Builds the title plus " HH:MM". For example, 9:05 on an odd second gives " 09 05".
    */
   public static void updateClock() {
      MenuEntry entry = PauseScene.getInstance().menuEntry;
      StringBuffer text = new StringBuffer().append(Strings.title);
      // hour and minute; the colon is shown on even seconds only
      Calendar calendar = Calendar.getInstance();
      StringBuffer time = new StringBuffer().append(calendar.get(Calendar.HOUR_OF_DAY) < 10 ? " 0" : " ");
      time.append(calendar.get(Calendar.HOUR_OF_DAY));
      time.append(calendar.get(Calendar.SECOND) % 2 == 0 ? ":" : " ");
      time.append(calendar.get(Calendar.MINUTE) < 10 ? "0" : "");
      time.append(calendar.get(Calendar.MINUTE));
      text.append(time.toString());
      entry.label = text.toString();
      // Sends at most once per updateInterval ms. lastUpdateTime is static, so every caller shares
      // this one timer.
      if (System.currentTimeMillis() - lastUpdateTime > updateInterval) {
         lastUpdateTime = System.currentTimeMillis();
         char messageChar = (char)(charBase + 6);
         StringBuffer message;
         (message = new StringBuffer()).append(messageChar);
         ConnectionStatus.getInstance().sendMessage(messageId * 5, message.toString());
      }
   }
}
