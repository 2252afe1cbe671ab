package Nothing;

import Nothing.main.GameCanvas;

import java.util.Vector;

// Toggle hidden state for a chat/friend user — hide if visible, show if hidden
public final class HiddenChatToggleTask implements ActionCallback {
   // Static Vector of hidden users
   private static Vector hiddenChats = new Vector();

   /**
    * Toggles by the userId of PauseScene.selectedUser, which must be non-null. The list is static,
    * so hidden state is shared across instances.
    */
   @Override
   public final void execute() {
      if (isHidden(PauseScene.selectedUser.userId)) {
         // Remove from hidden list (toggle visible)
         int idx = 0;
         int targetId = PauseScene.selectedUser.userId;
         for (int i = 0; i < HiddenChatToggleTask.hiddenChats.size(); i++) {
            if (targetId == ((UserInfo)HiddenChatToggleTask.hiddenChats.elementAt(i)).userId) {
               idx = i;
               break;
            }
         }
         // isHidden just found this userId, so the loop sets idx to its position.
         HiddenChatToggleTask.hiddenChats.removeElementAt(idx);
         GameCanvas.showPrompt("Bạn đã có thể thấy nội dung chát người này.");
      } else {
         // Add to hidden list
         HiddenChatToggleTask.hiddenChats.addElement(PauseScene.selectedUser);
         // Users are added only when their id is absent, so each userId appears at most once.
         GameCanvas.showPrompt("Bạn đã ẩn nội dung chát người này.");
      }
   }

   // Returns true if the given userId is currently hidden
   public static boolean isHidden(int userId) {
      boolean found = false;
      for (int i = 0; i < hiddenChats.size(); i++) {
         if (userId == ((UserInfo)hiddenChats.elementAt(i)).userId) {
            found = true;
            break;
         }
      }
      return found;
   }
}
