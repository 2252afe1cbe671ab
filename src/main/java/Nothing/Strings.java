/*
 * Holds the user-facing texts as public static, non-final fields that the scenes read directly
 * when they paint or build menus, so reassigning one changes what later screens show. Arrays group
 * related variants that callers pick by index, such as the two send labels of the score scene's
 * menu and the setting-row prefixes. A few fields repeat the same text under different names, such
 * as title and showGameLabel, so each use can be changed alone.
 */
package Nothing;

// The texts the screens show, and the names of the resource packs.
public final class Strings {
   public static String title = "Sảnh";
   public static String menuLabel = "Menu";
   /**
    * Each of these arrays pairs a full label with a shortened form of it.
    */
   public static String[] mainMenuLabels = new String[]{"Đăng ký", "Đ.ký"};
   public static String[] altMenuLabels = new String[]{"Đăng nhập", "Đ.nhập"};
   public static String toggleOn = "Nhớ: Bật";
   public static String toggleOff = "Nhớ: Tắt";
   // A text field's soft key, and the soft keypad's soft-key cells.
   public static String deleteLabel = "Xóa";
   public static String[] keyPadLabels = new String[]{"Trái", "Phải"};
   public static String userLabel = "Tên:";
   public static String passwordLabel = "Mật khẩu";
   public static String repeatLabel = "Nhập lại";
   public static String helpLabel = "Trợ giúp";
   public static String aboutLabel = "Giới thiệu";
   public static String guideLabel = "Hướng dẫn";
   public static String creditsLabel = "Thông tin";
   public static String supportLabel = "Hỗ trợ";
   public static String rateLabel = "Đánh giá";
   public static String settingsLabel = "Cài đặt";
   /**
    * SettingsScene prints entry i followed by that row's value, so each prefix ends with its
    * separator and a space; the third row appears only when rows() gives 3 on RIM devices.
    */
   public static String[] settingsRows = new String[]{"Bàn phím ảo: ", "Máy chủ: ", "Wifi: "};
   public static String onLabel = "Bật";
   public static String offLabel = "Tắt";
   public static String rateMissing = "Trò chơi chưa có trang đánh giá.";
   public static String retryLabel = "Thử lại";
   public static String skipLabel = "Bỏ qua";
   public static String downloadTitle = "Tải dữ liệu không thành công";
   public static String confirmLabel = "Đồng ý";
   public static String restoreLabel = "Sửa lại";
   public static String cancelLabel2 = "Hủy";
   public static String registerTitle = "Đăng ký tài khoản này?";
   /**
    * Holds four entries, so only indexes 0 to 3 are valid.
    */
   public static String[] errorMessages = new String[]{
      "Bạn chưa nhập tên.", "Bạn chưa nhập mật khẩu.", "Bạn chưa nhập lại mật khẩu.",
      "Mật khẩu nhập lại không khớp."};
   public static String noticeText = "Gọi tổng đài hỗ trợ?";
   public static String okLabel = "Chọn";
   public static String backLabel = "Trở về";
   // The lobby's menu.
   public static String hideChatLabel = "Ẩn chát";
   public static String showChatLabel = "Hiện chát";
   public static String refreshLabel = "Làm mới";
   public static String reloadLabel = "Chọn trò chơi";
   public static String appsLabel = "Ứng dụng";
   public static String logoutLabel = "Đăng xuất";
   public static String exitLabel = "Thoát";
   public static String menuLoadText = "Đang tải...";
   public static String menuDoneText = "Đang tải xong...";
   public static String labelOk = "OK";
   public static String labelYes = "Có";
   public static String labelNo = "Không";
   public static String labelClose = "Đóng";
   /**
    * Same text as backLabel, and commandSelect matches okLabel, yet each is a separate field that
    * can change alone.
    */
   public static String commandBack = "Trở về";
   public static String commandSelect = "Chọn";
   public static String waitMessage = "Xin chờ...";
   public static String connectError = "Không kết nối được máy chủ. Xin thử lại sau.";
   /**
    * The currency suffixes start with a space so they can be appended straight after a number.
    */
   public static String currencyPrimary = " xu";
   public static String currencyPrimaryAlt = " xu";
   public static String currencySecondary = " vàng";
   public static String confirmSinglePrefix = "Bạn có muốn mua với giá";
   public static String confirmChoicePrefix = "Chọn cách trả:";
   public static String newPrefix = "[Mới] ";
   public static String bestPrefix = "[Hot] ";
   public static String[] scoreLabels = new String[]{"Loại: "};
   public static String nameLabel = "Người chơi: ";
   // The item list, the score scene and the downloads.
   public static String itemsLabel = "Vật phẩm";
   public static String buyLabel = "Mua";
   public static String showGameLabel = "Sảnh";
   public static String scoresLabel = "Bảng điểm";
   public static String viewLabel = "Xem";
   /**
    * ScoreScene's menu labels the SendPacketTask entry with index 0 and the SendPacketTaskAlt
    * entry with index 1.
    */
   public static String[] sendLabels = new String[]{"Gửi kiểu 2", "Gửi kiểu 1"};
   public static String doneLabel = "Xong";
   public static String downloadLabel = "Tải dữ liệu";
   public static String entryLabel = "Mục ";
   public static String storedText = "Đã lưu dữ liệu: ";
   public static String promptSave = "Bạn đã tìm thấy lối ra!";
   /**
    * Pack names carry no leading slash because ResourceLoader.open adds one.
    */
   public static String logoPack = "logo";
   public static String textPack = "text";
   public static String pointerResources = "pointer";

   // The folder of the screen-size images.
   public static String getImageDir() {
      // This path already begins with a slash, unlike the pack names, which ResourceLoader.open
      // prefixes.
      return "/img";
   }
}
