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
    * Builds the title plus " HH:MM". For example, 9:05 on an odd second gives " 09 05". Fields 11,
    * 12 and 13 are the Calendar hour-of-day, minute and second.
    */
   public static void updateClock() {
      String now = "";
      MenuEntry entry = PauseScene.getInstance().menuEntry;
      StringBuffer text;
      (text = new StringBuffer()).append(Strings.title);
      // hour and minute; the colon is shown on even seconds only
      Calendar calendar = Calendar.getInstance();
      StringBuffer time;
      (time = new StringBuffer()).append(calendar.get(11) < 10 ? " 0" : " ");
      time.append(calendar.get(11));
      time.append(calendar.get(13) % 2 == 0 ? ":" : " ");
      time.append(calendar.get(12) < 10 ? "0" : "");
      time.append(calendar.get(12));
      now    = time.toString();
      text.append(now);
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
