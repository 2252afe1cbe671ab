package Nothing;

// Class: Nothing.ConfirmState
// Note: Where the application list was opened from.
public final class ConfirmState {
   // Set while the application list was opened from the lobby.
   public static boolean pending;
}
