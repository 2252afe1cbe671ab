package Nothing;

// An entry of the login screen's menu: opens the settings screen
final class OpenSettingsAction implements ActionCallback {
   public final void execute() {
      SettingsScene.getInstance().show();
   }
}
