/*
 * A singleton Scene that runs the login and registration form. Loading restores saved preferences
 * from the avlogin record, and three focus rows (user, password and a third row) are cycled with
 * keyDown slots 2 and 8. Key presses go to whichever text field has focus. Each tick mirrors the
 * focused field's menu item into activeMenu, swaps bodyMenu between the submit and guest entries
 * and moves the logo toward its resting height. Keys, taps and focus moves all refresh
 * lastActivity for the idle timeout, and connect saves the record before logging in through
 * ConnectionStatus.
 */
package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoginScreen extends Scene {
  /**
   * Created lazily by getInstance; saveLogin and connect read the fields through getInstance.
   */
  public static LoginScreen instance;

  /**
   * Creates the screen on the first call and returns that same object on every later call.
   */
  public static LoginScreen getInstance() {
    if (instance == null) {
      instance = new LoginScreen();
    }
    return instance;
  }

  @Override
  public final void onShow() {
    // The entries are rebuilt on every show, so the remember label matches the current flag before
    // the base Scene shows.
    initButtons();
    super.onShow();
  }

  /**
   * Input fields for the user name, the password and the repeated password used in register mode;
   * while focused, each one supplies its menuItem to activeMenu.
   */
  public FeedbackHelper userField;
  public FeedbackHelper passField;
  public FeedbackHelper repeatField;

  // Focused row: 0 = user, 1 = password, 2 = remember toggle / repeat field.
  private int focus;
  /**
   * scrollY is where the logo is drawn vertically and targetY is where it settles; load resets
   * scrollY to -50, so the logo slides down over the following ticks.
   */
  private int scrollY, targetY;

  private MenuEntry mainButton;
  private MenuEntry submitButton;    // body menu in register mode
  private MenuEntry guestButton;     // body menu otherwise
  private MenuEntry rememberToggle;
  private MenuEntry registerButton;

  // Saved to the "avlogin" record; when set, user and password are saved too.
  private boolean remember = true;

  private boolean registerMode = false;

  public String hotline = "19000000";
  /**
   * The panel rectangle is both drawn and used as the clip in paintPanel; highlightX/Y anchor the
   * remember indicator and its tap area.
   */
  public int panelX, panelY, panelWidth, panelHeight;
  public int highlightX, highlightY;

  public int boxWidth, boxX;

  // Reference time for the idle timeout in tick(), in ms.
  public long lastActivity = 0;

  /**
   * Stored in and restored from the avlogin record; because it is static, every LoginScreen shares
   * it.
   */
  public static int accountId = 0;

  public final void load() {
    // Starts the idle clock, so the timeout counts from when the screen loads.
    lastActivity = System.currentTimeMillis();
    // Only one pack is open at a time: the logo pack for the background image, then the text pack
    // for msg0.
    ResourceLoader.open(Strings.logoPack);
    try {
      // Build type 6 uses a fixed logo resource; other builds read l.png from the directory
      // returned by Strings.getImageDir.
      if (GameMidlet.buildType == 6) {
        Scene.backgroundImage = Image.createImage("/logoy1.png");
      } else {
        Scene.backgroundImage = Image.createImage(new StringBuffer(String.valueOf(Strings.getImageDir())).append("/l.png").toString());
      }
    } catch (IOException e) {
      // A failed image load only prints the trace, and backgroundImage keeps whatever it held
      // before.
      e.printStackTrace();
    }
    ResourceLoader.close();
    ResourceLoader.open(Strings.textPack);
    Scene.messages = ResourceLoader.get("msg0");
    ResourceLoader.close();
    scrollY = -50;
    DataInputStream stream;
    // Fields are read in the order saveLogin writes them: version, profile, hotline, remember,
    // then user and password only when remember is true, then account id.
    if ((stream = Assets.openRecord("avlogin")) != null) {
      String version = "";
      try {
        version = stream.readUTF();
        profileId = stream.readByte();
        hotline = stream.readUTF();
        remember = stream.readBoolean();
        if (remember) {
          userField.setText(stream.readUTF());
          passField.setText(stream.readUTF());
        }
        accountId = stream.readInt();
        stream.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Records written by another version are discarded.
      if (!"1.9.1".equals(version)) {
        Assets.clearRecords();
      }
    }
    // The player x is centred on the view plus 30; for example, viewWidth 20 gives 20*24/2+30 =
    // 270. Both camera x values are set to 200.
    GameCanvas.sceneRouter.setMode(26);
    GameMidlet.player.x = GameMidlet.player.targetX = SceneRouter.viewWidth * 24 / 2 + 30;
    CameraController camera = CameraController.getInstance();
    CameraController.getInstance().targetX = 200;
    camera.cameraX = 200;
    // Focus starts on the user row, with the password field unfocused.
    userField.setFocused(true);
    passField.setFocused(false);
    focus = 0;
    userField.setFocused(true);
  }

  public final void initButtons() {
    mainButton = new MenuEntry(Strings.menuLabel, new MainButtonAction(this));
    submitButton = new MenuEntry(Strings.mainMenuLabels[0], new SubmitButtonAction(this));
    // On screens wider than 200 px the entry gets the first alternate label, and on narrower ones
    // the second.
    guestButton = new MenuEntry(
        GameCanvas.screenWidth > 200 ? Strings.altMenuLabels[0] : Strings.altMenuLabels[1],
        new ClockUpdateTask(this));
    // The label is chosen from remember at build time; after that, toggleRemember keeps it in
    // step.
    rememberToggle = new MenuEntry(remember ? Strings.toggleOn : Strings.toggleOff, new RememberToggleAction(this));
    // Only mainButton is installed here; tick places the other entries into bodyMenu or
    // activeMenu.
    this.mainMenu = mainButton;
  }

  public LoginScreen() {
    // The buttons are built in onShow rather than here, so onShow must run before tick for
    // bodyMenu to receive a real entry.
    userField = new FeedbackHelper();
    passField = new FeedbackHelper();
    repeatField = new FeedbackHelper();
    layout();
    userField.setFocused(true);
    userField.setMaxLength(3);
    passField.setMaxLength(2);
    repeatField.setMaxLength(2);
    focus = 0;
  }

  public final void layout() {
    if (GameCanvas.screenHeight > 200) {
      targetY = GameCanvas.centerY - 80;
    } else {
      targetY = GameCanvas.centerY - 65;
    }
    scrollY = -50;
    // The box width is the screen width minus 30, clamped to 70..99; for example, a 176 px screen
    // gives 146, clamped to 99, and boxX = ((176-99)>>1)+29 = 67.
    boxWidth = GameCanvas.screenWidth - 30;
    if (boxWidth < 70) boxWidth = 70;
    if (boxWidth > 99) boxWidth = 99;
    boxX = GameCanvas.screenWidth - boxWidth >> 1;
    boxX += 29;
    // Screens 128 px wide or narrower use a fixed 80 px box instead; for example, 128 gives
    // ((128-80)>>1)+20 = 44.
    if (GameCanvas.screenWidth <= 128) {
      boxWidth = 80;
      boxX = GameCanvas.screenWidth - boxWidth >> 1;
      boxX += 20;
    }
    // Each unitScale step above 1 shifts the boxes 40 px left; at scale 2, boxX moves from 67 to
    // 27.
    boxX -= (GameConfig.unitScale - 1) * 40;
    Viewport.attach(this);
    // This replaces the centerY-based targetY set above with half of panelY as it stands after
    // Viewport.attach.
    targetY = panelY / 2;
    scrollY = targetY;
    CameraController.getInstance().clamp();
  }

  protected final void buildMenu() {
    Vector items = new Vector();
    // The first entry depends on the mode: the register opener in login mode, or an entry back to
    // login in register mode. Either way the list holds eight entries.
    registerButton = new MenuEntry(
        GameCanvas.screenWidth > 200 ? Strings.mainMenuLabels[0] : Strings.mainMenuLabels[1],
        new OpenRegisterTask(this));
    if (!this.registerMode) {
      items.addElement(registerButton);
    } else {
      items.addElement(new MenuEntry(Strings.altMenuLabels[0],
          new OpenLoginTask(this)));
    }
    // Created here, added as the last entry.
    MenuEntry registerNew = new MenuEntry(Strings.settingsLabel,
        new OpenSettingsAction());
    items.addElement(new MenuEntry(Strings.helpLabel,
        new OpenHelpTask(this)));
    items.addElement(new MenuEntry(Strings.aboutLabel,
        new OpenAboutAction()));
    items.addElement(new MenuEntry(Strings.guideLabel,
        new OpenGuideAction()));
    items.addElement(new MenuEntry(Strings.creditsLabel,
        new OpenCreditsAction()));
    items.addElement(new MenuEntry(Strings.supportLabel,
        new OpenSupportTask(this)));
    items.addElement(new MenuEntry(Strings.rateLabel,
        new OpenRateAction()));
    items.addElement(registerNew);
    GameCanvas.mapView.showMenuList(items, 0);
  }

  protected static void showRetryMenu(String name) {
    // A two-option dialog in which retry passes the name on to RetryAction and skip carries no
    // state.
    Vector options = new Vector();
    options.addElement(new MenuEntry(Strings.retryLabel,
        new RetryAction(name)));
    options.addElement(new MenuEntry(Strings.skipLabel,
        new SkipAction()));
    GameCanvas.showDialog(Strings.downloadTitle, options);
  }

  // Flips the remember flag and updates the toggle's label.
  protected final void toggleRemember() {
    // Only the flag and the label change; nothing is stored until saveLogin runs.
    if (!remember) {
      remember = true;
      rememberToggle.label = Strings.toggleOn;
    } else {
      remember = false;
      rememberToggle.label = Strings.toggleOff;
    }
  }

  protected final void onRegister() {
    // Only the flag is set here; on the next frame tick installs submitButton and ticks the repeat
    // field, and paintPanel switches to the repeat row.
    registerMode = true;
  }

  // Validates the register form, then shows the confirmation dialog.
  protected final void submitRegister() {
    // The checks run in order and stop at the first failure, each with its own message: empty
    // user, empty password, empty repeat, then a mismatch.
    if (userField.getText().equals("")) {
      GameCanvas.showPrompt(Strings.errorMessages[0]);
      return;
    }
    if (passField.getText().equals("")) {
      GameCanvas.showPrompt(Strings.errorMessages[1]);
      return;
    }
    if (repeatField.getText().equals("")) {
      GameCanvas.showPrompt(Strings.errorMessages[2]);
      return;
    }
    if (!passField.getText().equals(repeatField.getText())) {
      GameCanvas.showPrompt(Strings.errorMessages[3]);
      return;
    }
    // On success the open dialog closes and the idle clock restarts before the three-option
    // confirmation dialog appears.
    GameCanvas.closeDialog();
    lastActivity = System.currentTimeMillis();
    Vector opts = new Vector();
    opts.addElement(new MenuEntry(Strings.confirmLabel,
        new SubmitAction(this)));
    opts.addElement(new MenuEntry(Strings.restoreLabel,
        new RestoreAction()));
    opts.addElement(new MenuEntry(Strings.cancelLabel2,
        new CancelAction()));
    GameCanvas.showDialog(Strings.registerTitle, opts);
  }

  // Login submission: an empty password moves focus to the password field,
  // otherwise the connection is started.
  protected final void submitLogin() {
    // The user name is trimmed only for the emptiness test, so a name made only of spaces counts
    // as empty and the method returns without a prompt.
    String user = userField.getText().toLowerCase().trim();
    String pass = passField.getText();
    if (user.equals("")) {
      return;
    }
    if (pass.equals("")) {
      focus = 1;
      userField.setFocused(false);
      passField.setFocused(true);
      return;
    }
    getInstance().connect();
  }

  public final void tick() {
    // Quits once more than 300 seconds have passed since lastActivity.
    if ((System.currentTimeMillis() - lastActivity) / 1000L > 300L) {
      GameMidlet.instance.notifyDestroyed();
    }
    // Field ticks and menu mirroring run only while this is the current scene and the map view is
    // unlocked; the repeat field ticks only in register mode.
    if (this == GameCanvas.currentScene && !GameCanvas.mapView.locked) {
      userField.tick();
      passField.tick();
      if (this.registerMode) repeatField.tick();
      if (userField.hasFocus()) {
        this.activeMenu = userField.menuItem;
      } else if (passField.hasFocus()) {
        this.activeMenu = passField.menuItem;
      } else if (repeatField.hasFocus()) {
        this.activeMenu = repeatField.menuItem;
      }
    }
    // Eases scrollY halfway toward targetY each tick.
    if (targetY != scrollY) {
      // For example, with scrollY at -50 and targetY at 40, successive ticks give -5, 17, 28, 34.
      scrollY += (targetY - scrollY) >> 1;
    }
    // registerMode takes priority over focus; in login mode, focus 2 installs the remember toggle
    // as activeMenu and leaves bodyMenu as it was.
    if (this.registerMode) {
      this.bodyMenu = this.submitButton;
    } else if (focus == 2) {
      this.activeMenu = this.rememberToggle;
    } else {
      this.bodyMenu = this.guestButton;
    }
    // The scene router updates on every tick, even while another scene is current.
    GameCanvas.sceneRouter.update();
  }

  public final void handleKey(int keyCode) {
    // Keys go to the first focused field in user, password, repeat order, and then to the base
    // Scene as well.
    lastActivity = System.currentTimeMillis();
    if (this.userField.hasFocus()) {
      this.userField.handleKey(keyCode);
    } else if (passField.hasFocus()) {
      passField.handleKey(keyCode);
    } else if (repeatField.hasFocus()) {
      repeatField.handleKey(keyCode);
    }
    super.handleKey(keyCode);
  }

  public final void paint(Graphics g) {
    // The panel is drawn before Scene.paint, so anything the base class draws lands on top of it.
    paintPanel(g);
    super.paint(g);
  }

  // Draws the login panel (only when no overlay is shown and this is the
  // current scene), then the logo image.
  public final void paintPanel(Graphics g) {
    GameCanvas.sceneRouter.draw(g);
    GameCanvas.sceneRouter.drawHud(g);
    GameCanvas.resetClip(g);
    // While an overlay is up or another scene is current, only the logo is drawn over the router
    // output.
    if (GameCanvas.overlay != null || this != GameCanvas.currentScene) {
      GameCanvas.resetClip(g);
      g.drawImage(Scene.backgroundImage, GameCanvas.centerX, scrollY, Graphics.HCENTER | Graphics.VCENTER);
      return;
    }
    Viewport.drawPanel(g, panelX, panelY, panelWidth, panelHeight, 0);
    // Clips to the panel's inner area, 4 px in from each edge.
    g.setClip(panelX + 4, panelY + 4, panelWidth - 8, panelHeight - 8);
    // The hotline text is anchored 8 px in from the right and one line plus 4 px up from the
    // bottom.
    int dx = panelX + panelWidth - 8;
    int dy = panelY + panelHeight - GameConfig.lineHeight - 4;
    if (!hotline.equals("")) {
      Viewport.drawText(g, "Hotline: " + hotline, dx, dy, 1);
    }
    userField.draw(g);
    g.setClip(panelX + 4, panelY + 4, panelWidth - 8, panelHeight - 8);
    // Every label is offset by the width of the password label plus colon, so their left edges
    // line up; for example, a width of 50 at scale 2 starts each label 64 px left of its field.
    int labelWidth = GameCanvas.textFont.getWidth(Strings.passwordLabel + ":");
    int labelX = userField.x - labelWidth - 7 * GameConfig.unitScale;
    int labelY = userField.y + userField.height / 2 - GameConfig.lineHeight / 2;
    Viewport.drawText(g, Strings.userLabel, labelX, labelY, 0);
    labelX = passField.x - labelWidth - 7 * GameConfig.unitScale;
    // Every row is centred vertically using userField.height.
    labelY = passField.y + userField.height / 2 - GameConfig.lineHeight / 2;
    Viewport.drawText(g, Strings.passwordLabel + ":", labelX, labelY, 0);
    // Login mode draws the focus and remember indicator at highlightX/Y. Register mode instead
    // draws a two-line label around the repeat field's centre, then the field itself.
    if (!registerMode) {
      GameCanvas.viewport.draw(g, highlightX, highlightY, focus, remember);
    } else {
      labelX = repeatField.x - labelWidth - 7 * GameConfig.unitScale;
      labelY = repeatField.y + userField.height / 2 - GameConfig.lineHeight;
      Viewport.drawText(g, Strings.repeatLabel, labelX, labelY, 0);
      labelY = repeatField.y + userField.height / 2;
      Viewport.drawText(g, Strings.passwordLabel + ":", labelX, labelY, 0);
      repeatField.draw(g);
    }
    passField.draw(g);
    GameCanvas.resetClip(g);
    // The logo is drawn last, at scrollY, so it sits above the panel.
    g.drawImage(Scene.backgroundImage, GameCanvas.centerX, this.scrollY, Graphics.HCENTER | Graphics.VCENTER);
  }

  public final void handleInput() {
    if (GameCanvas.pointerReleased) {
      lastActivity = System.currentTimeMillis();
      // The outer test covers the whole screen; only a tap inside the 70 px wide box starting 10
      // px left of highlightX toggles remember.
      if (GameCanvas.isTapInRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight)) {
        if (GameCanvas.isTapInRect(this.highlightX - 10, this.highlightY, 70, lineCount * GameConfig.unitScale + 10)) {
          toggleRemember();
        }
      }
    }
    // Focus wraps over three rows; if both slots are down in the same frame, the decrement and
    // increment cancel out, for example 0 to 2 and back to 0.
    if (GameCanvas.keyDown[2]) {
      if (focus > 0) {
        focus--;
      } else {
        focus = 2;
      }
    }
    if (GameCanvas.keyDown[8]) {
      if (focus < 2) {
        focus++;
      } else {
        focus = 0;
      }
    }
    if (GameCanvas.keyDown[2] || GameCanvas.keyDown[8]) {
      lastActivity = System.currentTimeMillis();
      GameCanvas.clearKeyDown();
      if (focus == 0) {
        userField.setFocused(true);
        passField.setFocused(false);
        repeatField.setFocused(false);
      } else if (focus == 1) {
        userField.setFocused(false);
        passField.setFocused(true);
        repeatField.setFocused(false);
      } else {
        userField.setFocused(false);
        passField.setFocused(false);
        this.activeMenu = null;
        if (registerMode) repeatField.setFocused(true);
      }
    }
    super.handleInput();
  }

  // Persists the login preferences to the "avlogin" record.
  public final void saveLogin() {
    // The layout must stay in step with load's reads; any change here needs the same change there,
    // or the fields misalign.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    try {
      dos.writeUTF("1.9.1");
      dos.writeByte(profileId);
      dos.writeUTF(hotline);
      dos.writeBoolean(remember);
      if (remember) {
        dos.writeUTF(getInstance().userField.getText());
        dos.writeUTF(getInstance().passField.getText());
      }
      dos.writeInt(accountId);
      // An exception thrown before this call skips the save entirely and only prints the trace.
      MathUtils.saveRecord("avlogin", baos.toByteArray());
      dos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Updates the hotline and saves the login record.
   *
   * @param hotlineValue the hotline number
   */
  public final void setHotline(String hotlineValue) {
    hotline = hotlineValue;
    saveLogin();
  }

  /**
   * Saves the login record, starts connecting and sends the login request
   * with the lower-cased user name.
   */
  public final void connect() {
    // Saving comes first, so the remember choice and field text persist whether or not the login
    // succeeds.
    getInstance().saveLogin();
    GameCanvas.connect();
    // The user id given to ConnectionStatus is the hotline string's hashCode, not anything derived
    // from the user name.
    ConnectionStatus.getInstance().setUserId(getInstance().hotline.hashCode());
    ConnectionStatus.getInstance().login(userField.getText().toLowerCase(), passField.getText(), "1.9.1");
  }

  static void resetRegisterMode(LoginScreen screen) {
    // Clears register mode, so paintPanel and tick return to the login layout on the next frame.
    screen.registerMode = false;
    // The repeat row becomes the remember row; tick leaves bodyMenu alone there.
    screen.repeatField.setFocused(false);
    screen.bodyMenu = screen.guestButton;
  }
}
