package Nothing;

// A user that the lobby lists.
public final class UserInfo {
   public int userId;
   public String name;

   public UserInfo(int userId, String name) {
      this.userId = userId;
      this.name = name;
   }
}
