/*
 * Runs the game's frame loop and turns raw key, soft-command and pointer events into shared static
 * input state, then draws the current scene and everything layered over it. The constructor loads
 * the sprite sheets, probes the platform string and builds the shared singletons, and
 * startGameLoop then starts run() on its own thread. Each pass of run() aims at one frame every 50
 * ms. It advances the soft keypad, sprites, toasts and the current scene, then the kinetic
 * scrolling of the Scroller or MapView and the floating effects, and finally waits for paint.
 * Event handlers only set the keyDown/keyUp/keyState arrays and pointer fields, and the loop and
 * the scenes read and clear them. The static dialog helpers install DialogBox as overlay, which
 * then outranks subScene, MapView and the scene for input, update and paint.
 */
package Nothing.main;

import Nothing.ActionCallback;
import Nothing.CameraController;
import Nothing.ConfirmState;
import Nothing.ConnectionStatus;
import Nothing.DialogBox;
import Nothing.Effect;
import Nothing.FeedbackHelper;
import Nothing.GameConfig;
import Nothing.GameMenu;
import Nothing.GameScene;
import Nothing.KeyPad;
import Nothing.LoadingScene;
import Nothing.LoginScreen;
import Nothing.MapView;
import Nothing.MathUtils;
import Nothing.MenuEntry;
import Nothing.MenuScene;
import Nothing.MainMenuScene;
import Nothing.NetworkManager;
import Nothing.Overlay;
import Nothing.PauseScene;
import Nothing.PlaySetup;
import Nothing.Hud;
import Nothing.Renderer;
import Nothing.ResultScene;
import Nothing.Scene;
import Nothing.SceneRouter;
import Nothing.ShopScene;
import Nothing.SoundManager;
import Nothing.SpriteSheet;
import Nothing.SubScene;
import Nothing.SettingsScene;
import Nothing.ScoreScene;
import Nothing.AboutScene;
import Nothing.BattleScene;
import Nothing.DialogScene;
import Nothing.Strings;
import Nothing.TouchController;
import Nothing.TouchPoint;
import Nothing.Ticker;
import Nothing.Toast;
import Nothing.TutorialScene;
import Nothing.Updatable;
import Nothing.Viewport;
import Nothing.Scroller;
import Nothing.ResourceLoader;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Nearly all state is static so that scenes and helpers can reach it without holding a reference
 * to the canvas.
 */
public final class GameCanvas extends Canvas implements Runnable,
		CommandListener {
	/**
	 * Set by the constructor; the soft keypad code injects presses through it with
	 * instance.keyPressed.
	 */
	public static GameCanvas instance;

	/**
	 * run() keeps looping for as long as this stays true.
	 */
	private static boolean running;

	/**
	 * Press edges latched until consumed. Indices follow a keypad layout: 2 up, 4 left, 6 right, 8
	 * down, 5 fire, 10 star, 11 pound, 12 left soft key or select command, 13 right soft key or
	 * back command.
	 */
	public static boolean[] keyDown = new boolean[14];
	/**
	 * Release edges; set by keyReleased and cleared only by clearKeyUp.
	 */
	public static boolean[] keyUp = new boolean[14];
	/**
	 * Held state, normally cleared on release. On isRimDevice and isNxDevice the directional
	 * entries are cleared by a timeout in run() instead.
	 */
	public static boolean[] keyState = new boolean[14];

	/**
	 * pointerDown lasts from press to release, pointerReleased is a release edge and
	 * pointerJustPressed a press edge; run() clears both edges at the end of every frame.
	 */
	public static boolean pointerDown;
	public static boolean pointerReleased;
	public static boolean pointerJustPressed;
	public static int pointerX;
	public static int pointerY;
	/**
	 * Where the current press began; drag deltas are measured from here.
	 */
	public static int pressX;
	public static int pressY;
	/**
	 * Counts frames and wraps to 0 after passing 10000. Modulo checks on it pace pointer sampling
	 * and the Ticker.
	 */
	public static int frameCounter;

	public static int screenWidth = 0;
	public static int screenHeight;
	public static int centerX;
	public static int centerY;
	public static int lastHeight;

	/**
	 * Chosen when FIRE maps to key code -20. keyPressed and keyReleased then resolve directions
	 * and fire through getGameAction.
	 */
	private static boolean useGameActions;

	public static Scene currentScene;
	public static DialogBox dialog;
	public static MapView mapView;
	public static Hud hud;
	/**
	 * When non-null, this gets key input, update and paint ahead of subScene, MapView and the
	 * scene.
	 */
	public static Overlay overlay;
	/**
	 * Time in tenths of a second that a directional keyState stays set after a press on
	 * isRimDevice or isNxDevice.
	 */
	private static int keyRepeatDelay;
	public static SceneRouter sceneRouter;
	public static Scroller scroller;
	public static KeyPad softKeyPad;
	public static SubScene subScene;
	/**
	 * Updatable objects updated every frame and painted over every scene except MenuScene and
	 * ResultScene.
	 */
	public static Vector sprites = new Vector();
	/**
	 * One press time per direction, in 100 ms units: slot 0 up, 1 left, 2 right, 3 down.
	 */
	private static long[] keyPressTimes;
	/**
	 * Queue of Toasts; only the head scrolls and is drawn, so messages show one after another.
	 */
	public static Vector messages = new Vector();
	public static boolean isRimDevice;
	private static boolean isNxDevice;
	public static boolean isNokiaN7;
	public static boolean verticalKeyPad;
	public static boolean hasPointer = false;

	/**
	 * -1 means no transition, 1 means the shutter bars are opening, and any other value keeps the
	 * screen covered with a spinner while all frame logic is paused.
	 */
	public static int menuState = -1;

	private static Command okCommand;
	private static Command cancelCommand;

	/**
	 * On isRimDevice run() waits on this after repaint until paint notifies it.
	 */
	private static Object repaintLock = new Object();

	public static SpriteSheet textFont;
	public static SpriteSheet buttonSprites;
	public static SpriteSheet iconSprites;
	public static SpriteSheet cursorSprites;
	public static SpriteSheet itemSprites;
	public static SpriteSheet tickSprites;
	public static SpriteSheet hudSprites;
	public static SpriteSheet effectSprites;

	public static Viewport viewport;
	public static int bottomOffset = 0;
	public static int phase = 1;
	/**
	 * Frames left before vibrate(0) is called.
	 */
	private int vibrateTimer;
	private static boolean threadStarted = false;
	/**
	 * Time of the last key press; run() uses it to decide whether the login screen has been idle.
	 */
	private long lastKeyTime = 0;
	/**
	 * Floating Effect entries aged and moved by run() and drawn by paint() in camera space.
	 */
	private static Vector effects = new Vector();
	/**
	 * Half the gap between the shutter bars, in pixels.
	 */
	private int scrollOffset;
	/**
	 * Spinner frame, cycling 0 to 7 while the screen is covered.
	 */
	private int scrollFrame;
	/**
	 * Created only when pointer events exist; filled by pointerDragged and drained by paint.
	 */
	private static Vector pointerTrail;
	/**
	 * The shared "No" entry appended to option and confirm dialogs; rebuilt by resetScene.
	 */
	public static MenuEntry defaultAction;
	public static TouchPoint[] touchPoints = {new TouchPoint(), new TouchPoint(), new TouchPoint()};
	public static TouchPoint lastTouch;
	private List appMenu;
	private Command exitCommand;
	private Command nextCommand;

	/**
	 * Order matters: sprite sheets are loaded before metrics are read from them, and hasPointer is
	 * set before updateLayout.
	 */
	public GameCanvas() {
		setFullScreenMode(true);
		screenWidth = getWidth();
		lastHeight = screenHeight = getHeight();

		phase = 0;
		textFont = new SpriteSheet(0);
		buttonSprites = new SpriteSheet(1);
		iconSprites = new SpriteSheet(2);
		cursorSprites = new SpriteSheet(3);
		itemSprites = new SpriteSheet(4);
		tickSprites = new SpriteSheet(5);
		hudSprites = new SpriteSheet(6);
		effectSprites = new SpriteSheet(7);
		viewport = new Viewport();

		// Line height is the font height plus 6 px, so a 12 px font gives 18 px rows.
		Scene.lineHeight = textFont.getHeight() + 6;
		// Sprite heights are stored as bytes, so they must stay below 128 to keep their value.
		GameConfig.cursorHeight = (byte) cursorSprites.getHeight();
		GameConfig.buttonHeight = (byte) buttonSprites.getHeight();
		GameConfig.textHeight = (byte) textFont.getHeight();
		GameConfig.tickHeight = (byte) tickSprites.getHeight();

		// updateLayout needs this to decide whether to build the soft keypad and load the pointer
		// images.
		hasPointer = hasPointerEvents();
		updateLayout();
		centerX = screenWidth / 2;
		centerY = screenHeight / 2;
		instance = this;
		System.gc();

		FeedbackHelper.setMode(0);
		// Assigns and tests useGameActions in one step; feedback mode 1 replaces the default mode
		// 0 when it holds.
		if (useGameActions = (getKeyCode(Canvas.FIRE) == -20)) {
			FeedbackHelper.setMode(1);
		}
		String platform = System.getProperty("microedition.platform");
		// indexOf(...) == 0 is a prefix test on the platform string.
		isRimDevice = (platform.indexOf("RIM") == 0)
				|| (platform.indexOf("BlackBerry") == 0);
		isNxDevice = platform.indexOf("NX") == 0;
		isNokiaN7 = platform.indexOf("NokiaN7") == 0;
		if (isRimDevice) {
			// Directional holds time out after 0.5 s here, or after 0.1 s when the platform string
			// starts with the second prefix.
			keyRepeatDelay = 5;

			if (platform.indexOf("BlackBerry") == 0) {
				keyRepeatDelay = 1;
			}
			FeedbackHelper.setMode(3);
			// Only isRimDevice gets on-screen commands. commandAction turns them into keyDown[12]
			// and keyDown[13].
			setCommandListener(this);

			cancelCommand = new Command(Strings.commandBack, Command.BACK, 1);
			okCommand = new Command(Strings.commandSelect, Command.SCREEN, 1);

			addCommand(okCommand);
			addCommand(cancelCommand);
		}

		if (isNxDevice) {
			keyRepeatDelay = 2;
		}
		// Only these two device kinds allocate keyPressTimes, and only their code paths write or
		// read it.
		if ((isRimDevice) || (isNxDevice)) {
			keyPressTimes = new long[4];
		}

		// True only when no digit key is bound to a game action, meaning the digits are free for
		// text input.
		FeedbackHelper.setDigitKeysFree(instance.getGameAction(Canvas.KEY_NUM0) == 0
				&& instance.getGameAction(Canvas.KEY_NUM1) == 0
				&& instance.getGameAction(Canvas.KEY_NUM2) == 0
				&& instance.getGameAction(Canvas.KEY_NUM3) == 0
				&& instance.getGameAction(Canvas.KEY_NUM4) == 0
				&& instance.getGameAction(Canvas.KEY_NUM5) == 0
				&& instance.getGameAction(Canvas.KEY_NUM6) == 0
				&& instance.getGameAction(Canvas.KEY_NUM7) == 0
				&& instance.getGameAction(Canvas.KEY_NUM8) == 0
				&& instance.getGameAction(Canvas.KEY_NUM9) == 0);

		MathUtils.init();

		mapView = new MapView();
		dialog = new DialogBox();
		new Ticker();
		hud = new Hud();

		sceneRouter = new SceneRouter();
		scroller = new Scroller();

		// If the main menu is already the current scene, it is laid out again against the new
		// metrics.
		if ((currentScene != null) && (currentScene == MainMenuScene.instance)) {
			MainMenuScene.getInstance().layout();
		}

		viewport.resize();
		if (hasPointerEvents()) {
			pointerTrail = new Vector();
		}
		new Strings();
		// resetScene needs mapView and Strings to exist, so it runs last.
		resetScene();
	}

	/**
	 * Rebuilds defaultAction, then reinitialises the map view and the current scene if there is
	 * one.
	 */
	public static void resetScene() {
		defaultAction = new MenuEntry(Strings.labelNo, new DeclineAction());

		mapView.init();
		if (currentScene != null) {
			currentScene.init();
		}
	}

	/**
	 * Reasserts full-screen mode and recomputes every layout for the new size.
	 */
	public final void sizeChanged(int w, int h) {
		setFullScreenMode(true);
		updateLayout();
	}

	/**
	 * Reads the screen size, sets margins, keypad and centre, and then asks each live screen
	 * object to lay itself out. Several of them are laid out only when they are the current scene.
	 */
	public final void updateLayout() {
		screenWidth = getWidth();
		screenHeight = getHeight();

		// The margin is 20 px, or 4 px on screens narrower than 176 px.
		GameConfig.menuMargin = 20;
		if (screenWidth < 176) {
			GameConfig.menuMargin -= 16;
		}
		// A new KeyPad is built on every layout, so its pressed and expanded state resets.
		if (MainMenuScene.showKeyPad && hasPointer) {
			softKeyPad = new KeyPad();
		} else {
			verticalKeyPad = false;
			softKeyPad = null;
		}

		lastHeight = screenHeight;
		centerX = screenWidth / 2;
		viewport.resize();
		centerY = screenHeight / 2;
		Viewport.reset();

		if (mapView != null) {
			// Hides the map view and drops any pending request to open it.
			mapView.requested = (mapView.visible = false);
		}
		if (LoginScreen.instance != null) {
			LoginScreen.getInstance().layout();
		}
		CameraController.getInstance().setTarget(SceneRouter.instance);

		if (GameScene.instance != null) {
			GameScene.layout();
		}
		if (Renderer.instance != null) {
			Renderer.getInstance().layout();
		}
		if (dialog != null) {
			dialog.layout();
		}
		if (currentScene != null) {
			if (BattleScene.instance == currentScene) {
				BattleScene.instance.layout();
			}
			if (DialogScene.instance != null) {
				DialogScene.instance.layout();
			}

			if (ShopScene.instance == currentScene) {
				ShopScene.getInstance().layout();
			}
			if (MenuScene.instance == currentScene) {
				MenuScene.instance.layout();
			}
			if (ResultScene.instance == currentScene) {
				ResultScene.instance.layout();
			}
		}
		if (hud != null) {
			hud.layout();
		}
		if (TouchController.instance != null) {
			TouchController.getInstance().layout();
		}
		if (LoadingScene.instance != null) {
			LoadingScene.getInstance().layout();
		}
		// The pointer button images are loaded only once; the null check on buttonPanel stops
		// reloads.
		if ((hasPointer) && (Scene.buttonPanel == null)) {
			ResourceLoader.open(Strings.pointerResources);
			Scene.buttonPanel = ResourceLoader.getImage("bpa");
			Scene.chatIcon = ResourceLoader.getImage("icon_chat");
			ResourceLoader.close();
		}

		if (currentScene == PlaySetup.instance) {
			PlaySetup.getInstance().layout();
		}

		if (currentScene != null) {
			if (currentScene == MainMenuScene.instance) {
				MainMenuScene.getInstance().layout();
			}
			if (currentScene == SettingsScene.getInstance()) {
				SettingsScene.getInstance().layout();
			}
			if (currentScene == ScoreScene.instance) {
				ScoreScene.getInstance().layout();
			}
			if (currentScene == SoundManager.getInstance()) {
				SoundManager.getInstance().layout();
			}
			// Any open subScene is dropped when the layout changes while a scene is current.
			if (subScene != null) {
				subScene = null;
			}
		}
	}

	/**
	 * The toast starts 10 px past the right edge, moves 2 px per frame in run(), and is removed
	 * once x passes minus its text width. For example, 60 px of text on a 240 px screen starts at
	 * 250 and goes after 156 frames.
	 */
	public static void showMessage(String msg) {
		Toast message = new Toast(msg, -textFont.getWidth(msg));
		message.x = (screenWidth + 10);
		messages.addElement(message);
	}

	/**
	 * Does nothing if already connected. serverNumber is 1-based, so 0 and 1 both select host
	 * index 0 of the chosen serverGroup.
	 */
	public static void connect() {
		if (!NetworkManager.getInstance().isConnected()) {
			int serverIndex = PlaySetup.getInstance().serverNumber - 1;
			if (serverIndex < 0) {
				serverIndex = 0;
			}

			String url = new StringBuffer("socket://")
					.append(GameMidlet.serverHosts[PlaySetup.getInstance().serverGroup][serverIndex])
					.append(":")
					.append(GameMidlet.serverPorts[PlaySetup.getInstance().serverGroup][serverIndex])
					.toString();

			// isRimDevice connections get a transport parameter appended, chosen by the useWifi
			// setting.
			if (isRimDevice) {
				if (MainMenuScene.useWifi) {
					url = new StringBuffer(String.valueOf(url))
							.append(";interface=wifi").toString();
				} else {
					url = new StringBuffer(String.valueOf(url))
							.append(";deviceside=true").toString();
				}
			}
			NetworkManager.getInstance().connect(url);
			ConnectionStatus.getInstance().show();
		}
	}

	/**
	 * The loop thread is started at most once, but NetworkManager.start runs on every call.
	 */
	public final void startGameLoop() {
		if (!threadStarted) {
			new Thread(this).start();
		}
		threadStarted = true;
		NetworkManager.getInstance().start();
	}

	/**
	 * Each pass is one frame. The frame pauses input processing while the shutter covers the
	 * screen, paints, waits for the paint and then sleeps off the rest of 50 ms.
	 */
	public final void run() {
		running = true;
		while (running) {
			try {
				// vibrateTimer counts frames; reaching zero stops vibration with vibrate(0).
				if (vibrateTimer > 0) {
					vibrateTimer -= 1;
					if (vibrateTimer == 0) {
						Display.getDisplay(GameMidlet.instance).vibrate(0);
					}
				}

				long startTime = System.currentTimeMillis();

				frameCounter += 1;
				// Every 10001 frames, about 8 minutes at 50 ms each, the app exits if the login
				// screen is showing and no key was pressed for 20 s.
				if (frameCounter > 10000) {
					if ((System.currentTimeMillis() - lastKeyTime > 20000L)
							&& (currentScene == LoginScreen.instance)) {
						GameMidlet.instance.notifyDestroyed();
					}
					frameCounter = 0;
				}

				// The opening shutter widens by 15 px per frame and ends once it reaches centerY.
				// With centerY 160 that takes 11 frames. Any other state only spins the spinner,
				// so that state lasts until menuState is changed elsewhere.
				if (menuState != -1) {
					if (menuState == 1) {
						scrollOffset += 15;
					} else {
						scrollFrame += 1;
						if (scrollFrame >= 8) {
							scrollFrame = 0;
						}
					}
					if (scrollOffset >= centerY) {
						scrollOffset = 0;
						menuState = -1;
					}
				}
				// With menuState 0 the game logic is skipped and only the cover and spinner are
				// painted.
				if (menuState != 0) {
					if (softKeyPad != null) {
						KeyPad pad = softKeyPad;

						// Expanded pad: cell index is row * fullColumns + col. Vertical: cells 0-8
						// are digits 1-9, 9 closes, 10 is zero and 11 toggles. Horizontal: every
						// fourth cell (3, 7, 11) is a control and the others map to index -
						// index/4, so cell 5 gives KEY_NUM5.
						if (pad.expanded) {
							if (isTapInRect(pad.fullX, pad.fullY, pad.width, pad.height)) {
								if (pointerDown) {
									int col = (pointerX - pad.fullX) / pad.fullCellWidth;
									pad.pressedIndex = (pointerY - pad.fullY) / pad.fullCellHeight
											* pad.fullColumns + col;
									int index = pad.pressedIndex;

									if (verticalKeyPad && index < 9) {
										instance.keyPressed(Canvas.KEY_NUM1 + index);
									} else if (!verticalKeyPad && index % 4 != 3) {
										instance.keyPressed(Canvas.KEY_NUM1 + index - index / 4);
									} else {
										switch (index) {
										case 3:
											KeyPad.toggleMode();
											break;
										case 7:
										case 9:
											pad.expanded = false;
											break;
										case 10:
											instance.keyPressed(Canvas.KEY_NUM0);
											break;
										case 11:
											if (verticalKeyPad) {
												KeyPad.toggleMode();
												break;
											}
											instance.keyPressed(Canvas.KEY_NUM0);
											break;
										default:
											break;
										}
									}

									// Clearing pointerDown makes a held finger press a key only
									// once.
									pointerDown = false;
								}
								if ((pointerReleased) && (pad.pressedIndex != -1)) {
									pad.pressedIndex = -1;
									pointerReleased = false;
								}
							}
						} else {
							// holdStart is in 10 ms units, so the threshold of 40 below is 0.4 s.
							if (pad.holdPending) {
								if (pointerReleased) {
									pad.holdPending = false;
									// A long press cycles the input mode, a short one opens the full pad.
									if (System.currentTimeMillis() / 10L
											- pad.holdStart > 40L) {
										FeedbackHelper.nextMode();
										pad.refresh();
									} else {
										pad.pressedIndex = -1;
										pad.expanded = true;
									}
								}
							}

							// Collapsed pad: cell 2 starts the hold timer and every other cell
							// presses its keyCodes entry. Releasing then sends the matching
							// keyReleased.
							if (isTapInRect(pad.x, pad.y, pad.width, pad.height)) {
								if (pointerDown) {
									int col = (pointerX - pad.x) / pad.cellWidth;
									pad.pressedIndex = (pointerY - pad.y) / pad.cellHeight * pad.columns
											+ col;

									if (pad.pressedIndex == 2) {
										pad.holdStart = System.currentTimeMillis() / 10L;
										pad.holdPending = true;
									} else {
										instance.keyPressed(pad.keyCodes[pad.pressedIndex]);
									}

									pointerDown = false;
								}
								if ((pointerReleased) && (pad.pressedIndex != -1)) {
									if ((pad.pressedIndex != 2) && (pad.pressedIndex < pad.keyCodes.length)) {
										instance.keyReleased(pad.keyCodes[pad.pressedIndex]);
									}
									pad.pressedIndex = -1;
									pointerReleased = false;
								}
							}
						}
					}

					if (sprites.size() > 0) {
						for (int i = 0; i < sprites.size(); i++) {
							Updatable sprite = (Updatable) sprites
									.elementAt(i);
							sprite.update();
						}
					}

					if (currentScene != null) {
						if (TouchController.active) {
							TouchController.getInstance().update();
						}

						// The head toast moves 2 px left per frame and is dropped once fully off
						// the left edge.
						if (messages.size() > 0) {
							Toast message = (Toast) messages.elementAt(0);
							message.x -= 2;
							if (message.x < message.minX) {
								messages.removeElementAt(0);
							}
						}
						// tick runs every frame before any update, even while an overlay or map is
						// open.
						currentScene.tick();

						int snapXDiff;
						int snapYDiff;
						long clickTime;
						// Kinetic scrolling runs only when the scroller is active and no map or
						// overlay covers it.
						if ((scroller.active) && (!mapView.visible)
								&& (overlay == null)) {
							if (scroller.velocity != 0) {
								if ((Scroller.snapX < 0)
										|| (Scroller.snapX > scroller.maxScrollX)) {
									// Past either end the velocity loses a quarter per frame until
									// it is spent, and below the low end the overshoot is capped at
									// half of viewHeight.
									scroller.velocity -= scroller.velocity / 4;
									Scroller.snapX += scroller.velocity / 20;
									if (scroller.velocity / 10 <= 1) {
										scroller.velocity = 0;
									}
								}

								if (Scroller.snapX < 0) {
									if (Scroller.snapX < -scroller.viewHeight / 2) {
										Scroller.snapX = (-scroller.viewHeight / 2);
										Scroller.scrollX = 0;
										scroller.velocity = 0;
									}
								} else if (Scroller.snapX > scroller.maxScrollX) {
									if (Scroller.snapX < scroller.maxScrollX
											+ scroller.viewHeight / 2) {
										Scroller.snapX = (scroller.maxScrollX + scroller.viewHeight / 2);
										Scroller.scrollX = scroller.maxScrollX;
										scroller.velocity = 0;
									}
								} else {
									// Within range, each frame moves velocity/10 and then loses a
									// tenth. For example, 200 moves 20 px and drops to 180. Motion
									// stops once velocity falls below 10.
									Scroller.snapX += scroller.velocity / 10;
								}

								Scroller.scrollX = Scroller.snapX;
								scroller.velocity -= scroller.velocity / 10;
								if (scroller.velocity / 10 == 0) {
									scroller.velocity = 0;
								}
							} else if (Scroller.snapX < 0) {
								Scroller.scrollX = 0;
							} else if (Scroller.snapX > scroller.maxScrollX) {
								Scroller.scrollX = scroller.maxScrollX;
							}

							// Eases the position toward its target in 1/16 steps.
							if (Scroller.snapX != Scroller.scrollX) {
								// The shift binds after the subtraction, so step is the gap times
								// 4.
								scroller.stepX = Scroller.scrollX
										- Scroller.snapX << 2;
								// remainder keeps the sixteenths between frames. For example, a
								// gap of 10 gives step 40, so the position moves 2 px and keeps 8.
								scroller.remainderX += scroller.stepX;
								Scroller.snapX += scroller.remainderX >> 4;
								scroller.remainderX &= 15;
							}
							if (Scroller.snapY != Scroller.scrollY) {
								// Same quarter-of-the-gap easing for the other axis, with
								// remainderY holding the leftover sixteenths.
								scroller.stepY = Scroller.scrollY
										- Scroller.snapY << 2;
								scroller.remainderY += scroller.stepY;
								Scroller.snapY += scroller.remainderY >> 4;
								scroller.remainderY &= 15;
							}
						}
						// Only one layer updates per frame: overlay, else subScene, else the map,
						// else the scene.
						if (overlay != null) {
							overlay.update();
						} else if (subScene != null) {
							subScene.update();
						} else if (mapView.visible) {
							MapView map = mapView;

							if (map.slideOffset != 0) {
								// Halves the slide offset each frame: 10, 5, 2, 1, 0. From the
								// negative side it goes -10, -5, -3, -2, -1 and stops there,
								// because -(-1) >> 1 is 0.
								map.slideOffset += (-map.slideOffset >> 1);
							}
							if (map.slideOffset == -1) {
								map.slideOffset = 0;
							}

							// The map uses the same momentum, overshoot and easing rules as the
							// scroller above.
							if (map.velocity != 0) {
								if ((map.scrollPos < 0) || (map.scrollPos > map.maxScroll)) {
									map.velocity -= map.velocity / 4;
									map.scrollPos += map.velocity / 20;
									if (map.velocity / 10 <= 1) {
										map.velocity = 0;
									}
								}
								if (map.scrollPos < 0) {
									if (map.scrollPos < -map.viewSize / 2) {
										map.scrollPos = (-map.viewSize / 2);
										map.targetScroll = 0;
										map.velocity = 0;
									}
								} else if (map.scrollPos > map.maxScroll) {
									if (map.scrollPos < map.maxScroll + map.viewSize / 2) {
										map.scrollPos = (map.maxScroll + map.viewSize / 2);
										map.targetScroll = map.maxScroll;
										map.velocity = 0;
									}
								} else {
									map.scrollPos += map.velocity / 10;
								}

								map.targetScroll = map.scrollPos;
								map.velocity -= map.velocity / 10;
								if (map.velocity / 10 == 0) {
									map.velocity = 0;
								}
							} else if (map.scrollPos < 0) {
								map.targetScroll = 0;
							} else if (map.scrollPos > map.maxScroll) {
								map.targetScroll = map.maxScroll;
							}

							if (map.scrollPos != map.targetScroll) {
								map.step = (map.targetScroll - map.scrollPos << 2);
								map.remainder += map.step;
								map.scrollPos += (map.remainder >> 4);
								map.remainder &= 15;
							}
							// shownValue counts down toward targetValue by a quarter of the gap,
							// at least 1 per frame; an increase is shown at once. For example, 100
							// toward 20 goes to 80, then 65.
							if (map.shownValue > map.targetValue) {
								snapYDiff = (map.shownValue - map.targetValue) >> 2;
								if (snapYDiff < 1) {
									snapYDiff = 1;
								}
								map.shownValue -= snapYDiff;
							} else {
								map.shownValue = map.targetValue;
							}
							mapView.update();
						} else {
							if (subScene == null) {
								currentScene.update();
							}
							if ((scroller.active) && (subScene == null)) {
								// Counts frames while the scroller is active; fling speed is
								// measured in these ticks.
								scroller.ticks += 1L;
								if ((!mapView.visible) && (overlay == null)) {
									scroller.keyMoved = false;

									if (keyDown[8]) {
										// Up and down move by a whole row (rowCount items), and
										// left and right move by one. All four wrap around itemCount.
										// The flags are cleared below so that one press moves one
										// step.
										scroller.selectedIndex += scroller.rowCount;
										if (scroller.selectedIndex >= scroller.itemCount) {
											scroller.selectedIndex = 0;
										}
									} else if (keyDown[2]) {
										scroller.selectedIndex -= scroller.rowCount;
										if (scroller.selectedIndex < 0) {
											scroller.selectedIndex = (scroller.itemCount - 1);
										}
									} else if (keyDown[6]) {
										scroller.selectedIndex += 1;
										if (scroller.selectedIndex >= scroller.itemCount) {
											scroller.selectedIndex = 0;
										}
									} else if (keyDown[4]) {
										scroller.selectedIndex -= 1;
										if (scroller.selectedIndex < 0) {
											scroller.selectedIndex = (scroller.itemCount - 1);
										}
									}

									if ((keyDown[4]) || (keyDown[6])
											|| (keyDown[8]) || (keyDown[2])) {
										scroller.keyMoved = true;
										currentScene.select(scroller.selectedIndex,
												true);

										keyDown[4] = false;
										keyDown[6] = false;
										keyDown[8] = false;
										keyDown[2] = false;
									}

									// Pressing inside the scroller view starts a drag from the
									// current snap position and cancels any momentum.
									if (hasPointer) {
										if ((pointerJustPressed)
												&& (isTapInRect(
														scroller.viewX,
														scroller.viewY,
														scroller.viewWidth,
														scroller.viewHeight))) {
											pointerJustPressed = false;
											scroller.pressTime = System
													.currentTimeMillis();
											scroller.startSnapX = Scroller.snapX;
											scroller.startSnapY = Scroller.snapY;
											scroller.touching = true;
											scroller.velocity = 0;
										}
										// Time since the press in 10 ms units, so 20 means 200 ms.
										clickTime = (System.currentTimeMillis() - scroller.pressTime) / 10L;
										if (scroller.touching) {
											// scrollX follows vertical finger movement and scrollY
											// horizontal, matching the index math below, which
											// uses pointerY with tileHeight.
											snapXDiff = pressY - pointerY;
											snapYDiff = pressX - pointerX;
											if (pointerDown) {
												// Every third frame the finger position and tick are
												// sampled; the fling speed at release is measured
												// from this sample.
												if (frameCounter % 3 == 0) {
													scroller.sampleY = pointerY;
													scroller.sampleTick = scroller.ticks;
												}

												scroller.velocity = 0;
												Scroller.scrollX = (scroller.startSnapX + snapXDiff);
												Scroller.scrollY = (scroller.startSnapY + snapYDiff);

												// Past either end the content follows the finger at
												// half speed. For example, a 40 px drag there moves
												// 20 px.
												if ((Scroller.scrollX < 0)
														|| (Scroller.scrollX > scroller.maxScrollX)) {
													Scroller.scrollX = (scroller.startSnapX + snapXDiff / 2);
												}
												if ((Scroller.scrollY < 0)
														|| (Scroller.scrollY > scroller.maxScrollY)) {
													Scroller.scrollY = (scroller.startSnapY + snapYDiff / 2);
												}

												Scroller.snapX = Scroller.scrollX;
												Scroller.snapY = Scroller.scrollY;
												// For the first 200 ms the selection follows the
												// finger. Index is row * rowCount plus column,
												// clamped to the grid. With tileHeight 40, rowCount
												// 3, tileWidth 50, an offset of 90 down and 120
												// across gives 2 * 3 + 2 = 8.
												if (clickTime < 20L) {
													scroller.selectedIndex = ((Scroller.scrollX + pointerY - scroller.viewY)
															/ scroller.tileHeight * scroller.rowCount);

													if (scroller.rowCount > 1) {
														scroller.selectedIndex += (Scroller.scrollY
																+ pointerX - scroller.viewX)
																/ scroller.tileWidth;
													}

													if (scroller.selectedIndex < 0) {
														scroller.selectedIndex = 0;
													}
													if (scroller.selectedIndex >= scroller.columnCount
															* scroller.rowCount) {
														scroller.selectedIndex = (scroller.columnCount
																* scroller.rowCount - 1);
													}
													scroller.picked = true;
													currentScene.select(
															scroller.selectedIndex,
															false);
												}

												// Moving 20 * scale px along either axis marks a
												// drag; a still hold between 100 and 200 ms clears
												// the mark.
												if ((MathUtils
														.abs(snapXDiff) >= 20
														* GameConfig.scale)
														|| (MathUtils
																.abs(snapYDiff) >= 20
																* GameConfig.scale)) {
													currentScene.setDragging(true);
												} else if ((clickTime > 10L)
														&& (clickTime < 20L)) {
													currentScene.setDragging(false);
												}
											}
											if (pointerReleased) {
												scroller.touching = false;

												// Number of ticks since the last position sample.
												clickTime = (int) (scroller.ticks - scroller.sampleTick);

												int snapXDiff1 = scroller.sampleY
														- pointerY;

												// A fling needs more than 40 px since the sample
												// within 10 ticks, with the view strictly inside its
												// range. For example, 90 px over 3 ticks gives
												// velocity 300, which moves 30 px on the first
												// frame.
												if ((MathUtils.abs(snapXDiff1) > 40)
														&& (clickTime < 10L)
														&& (Scroller.scrollX > 0)
														&& (Scroller.scrollX < scroller.maxScrollX)) {
													scroller.velocity = (snapXDiff1 / (int) clickTime * 10);
												}

												scroller.sampleTick = (-1L);

												// A release near the press point counts as a tap and
												// confirms the selection with the picked flag, which
												// is then reset.
												if ((MathUtils.abs(snapXDiff) < 20
														* GameConfig.scale)
														&& (MathUtils
																.abs(snapYDiff) < 20
																* GameConfig.scale)) {
													currentScene.select(
															scroller.selectedIndex,
															scroller.picked);
													scroller.picked = false;
													currentScene.setDragging(false);
												}
											}
										}
									}
									// Only key navigation calls scroller.update; pointer moves set
									// scroll positions directly.
									if (scroller.keyMoved) {
										scroller.update();
									}
								}
							}
						}

						// Ticker updates once every 20 frames, about once a second.
						if (frameCounter % 20 == 10) {
							Ticker.update();
						}
					}
					// Pointer edges last one frame; anything that did not consume them this frame
					// loses them.
					pointerJustPressed = (pointerReleased = false);

					// Effects wait out their delay, then rise 2 * speed per frame for two frames
					// and fall by speed after that. They are dropped once age passes 40.
					for (int i = 0; i < effects.size(); i++) {
						Effect e = (Effect) effects.elementAt(i);
						if (e.delay > 0) {
							e.delay -= 1;
						} else {
							e.age += 1;
							if (e.age > 40) {
								e.image = null;
								effects.removeElement(e);
								i--;
							}
							if (e.age < 3) {
								e.y += -2 * e.speed;
							} else {
								e.y += e.speed;
							}
						}
					}

					// Slot i maps to keyState index 2i + 2, so slots 0-3 are up, left, right and
					// down. A held direction is cleared once more than keyRepeatDelay tenths of a
					// second have passed since its press.
					if ((isRimDevice) || (isNxDevice)) {
						for (int i = 0; i < 4; i++) {
							if ((keyState[(i << 1) + 2])
									&& (System.currentTimeMillis() / 100L
											- keyPressTimes[i] > keyRepeatDelay)) {
								keyState[(i << 1) + 2] = false;
							}
						}
					}
				}
				repaint();
				// isRimDevice waits up to 1 s for paint's notify, while other devices block in
				// serviceRepaints until paint finishes.
				if (isRimDevice) {
					synchronized (repaintLock) {
						try {
							repaintLock.wait(1000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} else {
					serviceRepaints();
				}

				// The frame sleeps the rest of 50 ms; a 30 ms frame sleeps 20 ms. An overlong
				// frame still sleeps 1 ms so that other threads run.
				startTime = System.currentTimeMillis() - startTime;

				try {
					if (startTime < 50L) {
						Thread.sleep(50L - startTime);
					} else {
						Thread.sleep(1L);
					}
				} catch (InterruptedException e) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Works in three stages: device-specific remapping, delivery to whichever layer owns input,
	 * then setting the shared flags for directions, fire, star, pound and the soft keys.
	 */
	public final void keyPressed(int keyCode) {
		lastKeyTime = System.currentTimeMillis();
		int gameAction;
		// Directions and fire set their flags and return without reaching any layer; the soft key
		// codes -21 and -22 are normalised to -6 and -7.
		if (useGameActions) {
			gameAction = getGameAction(keyCode);
			switch (gameAction) {
			case Canvas.UP:
				keyState[2] = true;
				keyDown[2] = true;
				return;
			case Canvas.LEFT:
				keyState[4] = true;
				keyDown[4] = true;
				return;
			case Canvas.RIGHT:
				keyState[6] = true;
				keyDown[6] = true;
				return;
			case Canvas.DOWN:
				keyState[8] = true;
				keyDown[8] = true;
				return;
			case Canvas.FIRE:
				keyState[5] = true;
				keyDown[5] = true;
				return;
			case 7:
			case 3:
			case 4:
			default:
				if (keyCode == -21) {
					keyCode = -6;
				} else if (keyCode == -22) {
					keyCode = -7;
				}
				break;
			}

		}

		else if (isRimDevice) {
			// isRimDevice reports directions as key codes 1, 2, 5 and 6, and fire as -8. Each sets
			// its flags and timestamp and returns before delivery.
			long time = System.currentTimeMillis() / 100L;
			switch (keyCode) {
			case 1:
				keyPressTimes[0] = time;
				keyState[2] = true;
				keyDown[2] = true;
				return;
			case 6:
				keyPressTimes[3] = time;
				keyState[8] = true;
				keyDown[8] = true;
				return;
			case 2:
				keyPressTimes[1] = time;
				keyState[4] = true;
				keyDown[4] = true;
				return;
			case 5:
				keyPressTimes[2] = time;
				keyState[6] = true;
				keyDown[6] = true;
				return;
			case 3:
			case 4:
			case 7:
			default:
				switch (keyCode) {
				case -8:
					keyState[5] = true;
					keyDown[5] = true;

					return;
				default:
					break;
				}
				break;
			}
		}

		// With the map visible and no overlay or subScene, the key reaches no layer. Otherwise
		// currentScene must be non-null when nothing else takes the key.
		if (overlay != null) {
			overlay.keyPressed(keyCode);
		} else if (subScene != null) {
			subScene.keyPressed(keyCode);
		} else if (!mapView.visible) {
			if (TouchController.active) {
				TouchController.getInstance().keyPressed(keyCode);
			} else {
				currentScene.keyPressed(keyCode);
			}
		}

		// Records the press time that the timeout in run() checks against.
		if (isNxDevice) {
			long time = System.currentTimeMillis() / 100L;
			switch (keyCode) {
			case -1:
			case -38:
				keyPressTimes[0] = time;
				break;
			case -3:
				keyPressTimes[1] = time;
				break;
			case -4:
				keyPressTimes[2] = time;
				break;
			case -2:
			case -39:

				keyPressTimes[3] = time;
				break;
			}
		}
		// Keys delivered above also set flags here; -6/-21 go to 12, -7/-22 to 13 and -5/10 to
		// fire. Digits set no flag.
		switch (keyCode) {
		case -1:
		case -38:
			keyState[2] = true;
			keyDown[2] = true;
			return;
		case -2:
		case -39:
			keyState[8] = true;
			keyDown[8] = true;
			return;
		case -21:
		case -6:
			keyState[12] = true;
			keyDown[12] = true;
			return;
		case Canvas.KEY_STAR:
			keyState[10] = true;
			keyDown[10] = true;
			return;
		case Canvas.KEY_POUND:
			keyState[11] = true;
			keyDown[11] = true;
			return;
		case -5:
		case 10:
			keyState[5] = true;
			keyDown[5] = true;
			return;
		case -7:
		case -22:
			keyState[13] = true;
			keyDown[13] = true;
			return;
		case -3:
			keyState[4] = true;
			keyDown[4] = true;
			return;
		case -4:
			keyState[6] = true;
			keyDown[6] = true;
			return;
		}
	}

	/**
	 * Reads and clears a press edge, so a second call for the same press returns false.
	 */
	public static boolean consumeKeyPress(int key) {
		if (keyDown[key]) {
			keyDown[key] = false;
			return true;
		}
		return false;
	}

	/**
	 * With game actions, directions and fire only drop keyState and set no keyUp.
	 */
	public final void keyReleased(int keyCode) {
		if (useGameActions) {
			switch (getGameAction(keyCode)) {
			case Canvas.UP:
				keyState[2] = false;
				return;
			case Canvas.LEFT:
				keyState[4] = false;
				return;
			case Canvas.RIGHT:
				keyState[6] = false;
				return;
			case Canvas.DOWN:
				keyState[8] = false;
				return;
			case Canvas.FIRE:
				keyState[5] = false;
				return;
			case 7:
			case 3:
			case 4:
			default:
				if (keyCode == -21) {
					keyCode = -6;
				} else if (keyCode == -22) {
					keyCode = -7;
				}
				break;
			}
		} else if ((isRimDevice) && (keyCode == 27)) {
			// isRimDevice key code 27 is treated as the right soft key.
			keyCode = -7;
		}

		switch (keyCode) {
		case -1:
		case -38:
			// On isNxDevice and isRimDevice a direction stays held until the timeout in run(), and
			// the release only sets keyUp.
			if ((!isNxDevice) && (!isRimDevice)) {
				keyState[2] = false;
			}
			keyUp[2] = true;
			return;
		case -3:
			if ((!isNxDevice) && (!isRimDevice)) {
				keyState[4] = false;
			}
			keyUp[4] = true;
			return;
		case -4:
			if ((!isNxDevice) && (!isRimDevice)) {
				keyState[6] = false;
			}
			keyUp[6] = true;
			return;
		case -2:
		case -39:
			if ((!isNxDevice) && (!isRimDevice)) {
				keyState[8] = false;
			}
			keyUp[8] = true;
			return;
		case -21:
		case -6:
			keyState[12] = false;
			keyUp[12] = true;
			return;
		case -5:
		case 10:
			keyState[5] = false;
			keyUp[5] = true;
			return;
		case -7:
		case -22:
			keyState[13] = false;
			keyUp[13] = true;
			return;
		case Canvas.KEY_POUND:
			keyState[11] = false;
			keyUp[11] = true;
			return;
		case Canvas.KEY_STAR:
			keyState[10] = false;
			keyUp[10] = true;
			return;
		}
	}

	protected final void pointerDragged(int x, int y) {
		// pointerTrail exists only when pointer events are supported, which is the only case where
		// drag events arrive.
		pointerTrail.addElement(new TouchPoint(x, y));
		pointerX = x;
		pointerY = y;
	}

	protected final void pointerPressed(int x, int y) {
		// Sets the pointerDown level and the pointerJustPressed edge together, and moves both the
		// press origin and the current position.
		pointerJustPressed = (pointerDown = true);
		pressX = x;
		pressY = y;
		pointerX = x;
		pointerY = y;
	}

	protected final void pointerReleased(int x, int y) {
		pointerDown = false;
		// Release edge; run() clears it at the end of the frame.
		pointerReleased = true;
		pointerX = x;
		pointerY = y;
	}

	public static void clearKeyDown() {
		// Also drops a pending release edge so that the tap is not acted on.
		pointerReleased = false;
		for (int i = 0; i < 14; i++) {
			keyDown[i] = false;
		}
	}

	public static void clearKeyState() {
		pointerReleased = (pointerDown = false);
		for (int i = 0; i < 14; i++) {
			keyState[i] = false;
		}
	}

	public static void clearKeyUp() {
		// Also clears pointerDown, so a held pointer stops counting as pressed.
		pointerDown = false;
		for (int i = 0; i < 14; i++) {
			keyUp[i] = false;
		}
	}

	public static void spawnEffect(int effectType, int x, int y) {
		// A delay of -1 means the effect starts aging on the next frame.
		effects.addElement(new Effect(x, y, effectType, null, -1));
	}

	public static void spawnImageEffect(int effectType, int x, int y,
			Image image, int delay) {
		effects.addElement(new Effect(x, y, effectType, image, delay));
	}

	public static void spawnTextEffect(String text, int x, int y, int color,
			int speed) {
		effects.addElement(new Effect(x, y, text, color, speed));
	}

	/**
	 * Layers bottom to top: scene, sprites, touch controls, subScene, overlay or map, effects,
	 * pointer trail, toast, shutter and keypad.
	 */
	protected final void paint(Graphics g) {
		g.translate(0, 0);
		if (menuState != 0) {
			if (currentScene != null) {
				currentScene.paint(g);
			}
			if ((sprites.size() > 0) && (currentScene != MenuScene.instance)
					&& (currentScene != ResultScene.instance)) {
				for (int i = 0; i < sprites.size(); i++) {
					Updatable sprite = (Updatable) sprites.elementAt(i);
					sprite.paint(g);
				}
			}
			if (TouchController.active) {
				TouchController.getInstance().paint(g);
			}
			if (subScene != null) {
				subScene.paint(g);
			}
			if (overlay != null) {
				overlay.paint(g);
			} else if (mapView.visible) {
				mapView.paint(g);
			}
			resetClip(g);
			// Effects are drawn in camera space, with coordinates multiplied by GameConfig.scale
			// except in unscaled battle views.
			g.translate(-CameraController.getInstance().offsetX,
					-CameraController.getInstance().offsetY);
			for (int i = 0; i < effects.size(); i++) {
				Effect effect = (Effect) effects.elementAt(i);
				if (effect.delay <= 0) {
					int scale = GameConfig.scale;
					if ((currentScene == BattleScene.instance)
							&& ((BattleScene.noScale) || (BattleScene.noScaleView))) {
						scale = 1;
					}
					if (effect.isLabel) {
						if (effect.style == 0) {
							tickSprites.drawString(g, effect.text, effect.x
									* scale, effect.y * scale, 2);
						} else {
							buttonSprites.drawString(g, effect.text, effect.x
									* scale, effect.y * scale, 2);
						}
					} else {
						itemSprites.drawString(g, effect.text, effect.x * scale,
								effect.y * scale, 2);
						if (effect.image != null) {
							g.drawImage(effect.image, effect.x * scale,
									effect.y * scale, Graphics.HCENTER | Graphics.BOTTOM);
						}
					}
				}
			}
			// Each trail point is drawn as a growing cross and removed after its third paint.
			if ((hasPointerEvents()) && (pointerTrail.size() > 0)) {
				g.translate(-g.getTranslateX(), -g.getTranslateY());
				g.setColor(16627970);
				for (int i = 0; i < pointerTrail.size(); i++) {
					TouchPoint p = (TouchPoint) pointerTrail.elementAt(i);
					p.age += 1;
					g.fillRect(p.x + p.age / 2, p.y, 1, p.age);
					g.fillRect(p.x, p.y + p.age / 2, p.age, 1);
					if (p.age > 2) {
						pointerTrail.removeElement(p);
						i--;
					}
				}
			}
			if (messages.size() > 0) {
				if (!GameMenu.active) {
					resetClip(g);
					// The toast is clipped to a strip at the top, button height plus 2 px tall,
					// and is hidden while GameMenu is active.
					g.setClip(0, 0, screenWidth, GameConfig.buttonHeight + 2);
					Toast message = (Toast) messages.elementAt(0);

					buttonSprites.drawString(g, message.text, message.x, 0, 0);
					resetClip(g);
				}
			}
		}
		if (menuState != -1) {
			resetClip(g);
			g.setColor(1);

			// The two bars cover all but 2 * scrollOffset px around the middle. With centerY 160
			// and offset 60 the top bar ends at 100 and the bottom one starts at 220.
			g.fillRect(0, 0, screenWidth, centerY - scrollOffset);
			g.fillRect(0, centerY + scrollOffset, screenWidth, centerY
					- scrollOffset + 2 + bottomOffset);
			if (menuState != 1) {
				DialogBox.spinner.draw(scrollFrame, centerX, centerY, 0, 3, g);
			}
		}
		// The keypad is drawn last, in untranslated screen coordinates, so it stays on top.
		if (softKeyPad != null) {
			KeyPad pad = softKeyPad;

			g.translate(-g.getTranslateX(), -g.getTranslateY());

			if (pad.expanded) {
				g.setClip(pad.x, pad.y, pad.width, pad.height);
				Renderer.drawPanel(pad.fullX, pad.fullY, pad.width, pad.height, 8705740, g);

				g.setColor(1);
				g.drawRect(pad.fullX, pad.fullY, pad.width - 1, pad.height - 1);
				for (int i = 1; i < pad.fullColumns; i++) {
					g.fillRect(pad.fullX + i * pad.fullCellWidth, pad.fullY, 1, pad.height);
				}

				for (int i = 1; i < pad.fullRows; i++) {
					g.fillRect(pad.fullX, pad.fullY + i * pad.fullCellHeight, pad.width, 1);
				}

				// Each cell is clipped so that its label cannot spill into the neighbouring cells.
				for (int i = 0; i < pad.fullKeys.length; i++) {
					int rowY = pad.fullY + i / pad.fullColumns * pad.fullCellHeight;
					g.setClip(pad.fullX + i % pad.fullColumns * pad.fullCellWidth, rowY - 5,
							pad.fullCellWidth, pad.fullCellHeight + 5);

					if (pad.pressedIndex == i) {
						g.setColor(14279153);
						g.fillRect(pad.fullX + i % pad.fullColumns * pad.fullCellWidth + 1, rowY + 1,
								pad.fullCellWidth - 2, pad.fullCellHeight - 2);
					}
					textFont.drawString(g, pad.fullLabels[i], pad.fullX + i % pad.fullColumns
							* pad.fullCellWidth + pad.fullCellWidth / 2, rowY - 5 + pad.fullCellHeight
							/ 2, 2);
				}

			} else {
				g.setClip(pad.x - 4, pad.y - 4, pad.width + 4, pad.height + 4);
				Renderer.drawPanel(pad.x, pad.y, pad.width, pad.height, 8705740, g);

				g.setColor(0);
				g.drawRect(pad.x, pad.y, pad.width - 1, pad.height - 1);

				for (int i = 1; i < pad.columns + 1; i++) {
					g.fillRect(pad.x + i * pad.cellWidth, pad.y, 1, pad.height);
				}

				for (int i = 1; i < pad.rows; i++) {
					g.fillRect(pad.x, pad.y + i * pad.cellHeight, pad.width, 1);
				}

				for (int i = 0; i < pad.labels.length; i++) {
					if (pad.pressedIndex == i) {
						g.setColor(14279153);
						g.fillRect(pad.x + i % pad.columns * pad.cellWidth + 1,
								pad.y + i / pad.columns * pad.cellHeight + 1,
								pad.cellWidth - 2,
								pad.cellHeight - 2);
					}
					int cx = pad.x + i % pad.columns * pad.cellWidth + pad.cellWidth / 2;

					int cy = pad.y + i / pad.columns * pad.cellHeight + pad.cellHeight / 2;
					// Some labels are markers: "ABC" shows the current input mode name and the
					// four direction labels show arrow sprites.
					if (pad.labels[i].equals("ABC"))

					{
						textFont.drawString(g, FeedbackHelper.modeNames[FeedbackHelper.mode],
								cx, cy - 5, 2);
					} else if (pad.labels[i].equals("Top")) {
						Renderer.arrowSprite.draw(0, cx, cy, 4, 3, g);
					} else if (pad.labels[i].equals("Down")) {
						Renderer.arrowSprite.draw(0, cx, cy, 7, 3, g);
					} else if (pad.labels[i].equals("Left")) {
						Renderer.arrowSprite.draw(0, cx, cy, 0, 3, g);
					} else if (pad.labels[i].equals("Right")) {
						Renderer.arrowSprite.draw(0, cx, cy, 2, 3, g);
					} else {
						textFont.drawString(g, pad.labels[i], cx, cy - 5, 2);
					}
				}
			}
			// Draws the 4 px handle strip, on the left edge for a vertical pad and on the top edge
			// otherwise.
			g.setClip(pad.x - 4, pad.y - 4, pad.width + 4, pad.height + 4);
			g.setColor(2378578);
			if (verticalKeyPad) {
				g.drawRect(pad.x - 4, pad.y, 4, pad.height);

				g.setColor(6201499);
				g.fillRect(pad.x - 4 + 1, pad.y + 1, 3, pad.height - 2);

				g.setColor(2716523);
				g.fillRect(pad.x - 4 + 3, pad.y + 1, 1, pad.height - 1);
			} else {
				g.drawRect(pad.x, pad.y - 4, pad.width, 4);

				g.setColor(6201499);
				g.fillRect(pad.x + 1, pad.y - 4 + 1, pad.width - 2, 3);

				g.setColor(2716523);
				g.fillRect(pad.x + 1, pad.y - 4 + 3, pad.width - 1, 1);
			}
		}

		if (isRimDevice) {
			// Wakes run(), which waits on repaintLock after repaint on isRimDevice.
			synchronized (repaintLock) {
				repaintLock.notify();
			}
		}
	}

	/**
	 * Undoes any translation and clips to the full screen plus bottomOffset.
	 */
	public static void resetClip(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(0, 0);
		g.setClip(0, 0, screenWidth, screenHeight + bottomOffset);
	}

	public static void closeDialog() {
		// Removing the overlay hands input and updates back to the layers below it.
		dialog.setBusy(false);
		overlay = null;
	}

	public static void showPrompt(String message) {
		dialog.show(message, new MenuEntry(Strings.labelOk, new PromptOkAction()),
				null);
		overlay = dialog;
	}

	public static void showDialog(String message,
			Vector actions) {
		dialog.show(message, new MenuEntry("", new DialogDismissAction()), actions);
		overlay = dialog;
	}

	/**
	 * The confirm button comes first, followed by the shared defaultAction "No".
	 */
	public static void showOptionDialog(String message, ActionCallback onConfirm) {
		Vector actions = new Vector();
		actions.addElement(new MenuEntry(Strings.labelYes, onConfirm));
		actions.addElement(defaultAction);
		showDialog(message, actions);
	}

	public static void showSingleOptionDialog(String message, ActionCallback onConfirm) {
		Vector actions = new Vector();
		actions.addElement(new MenuEntry(Strings.labelOk, onConfirm));

		showDialog(message, actions);
	}

	/**
	 * Shows a busy dialog with no buttons, as used by showStartScreen for the wait message.
	 */
	public static void showMenu(String menuItem) {
		dialog.show(menuItem, null, null);
		dialog.setBusy(true);
		overlay = dialog;
	}

	public static void showInfoDialog(String message) {
		dialog.show(message, new MenuEntry(Strings.labelClose, new InfoCloseAction()),
				null);

		overlay = dialog;
	}

	public static void showStartScreen() {
		showMenu(Strings.waitMessage);
	}

	/**
	 * Either part is left out when it is 0 or less; if both are, the result is empty. For example,
	 * (1500, 20000, true) gives "1.500" + currencyPrimary + " - 20.000" + currencySecondary.
	 */
	public static String formatRange(int min, int max, boolean isMin) {
		String str = "";
		if (min > 0) {
			str = new StringBuffer(String.valueOf(str)).append(
					formatThousands(min)).append(
					isMin ? Strings.currencyPrimary : Strings.currencyPrimaryAlt).toString();
		}
		if (max > 0) {
			if (min > 0) {
				str = new StringBuffer(String.valueOf(str))
						.append(" - ").toString();
			}
			str = new StringBuffer(String.valueOf(str)).append(
					formatThousands(max)).append(Strings.currencySecondary).toString();
		}
		return str;
	}

	/**
	 * Splits off groups of three from the right, padding each with zeros. For example, 5007
	 * becomes "5.007" and 1234567 becomes "1.234.567". Negative values pass the first check and
	 * come out plain.
	 */
	public static String formatThousands(int n) {
		String number = "";
		int length = Math.abs(n / 1000) + 1;
		for (int i = 0; i < length; i++) {
			if (n < 1000) {
				number = new StringBuffer(String.valueOf(n)).append(number)
						.toString();
				break;
			}
			int part = n % 1000;
			if (part == 0) {
				number = new StringBuffer(".000").append(number).toString();
			} else if (part < 10) {
				number = new StringBuffer(".00").append(part)
						.append(number).toString();
			} else if (part < 100) {
				number = new StringBuffer(".0").append(part)
						.append(number).toString();
			} else {
				number = new StringBuffer(".").append(part).append(number)
						.toString();
			}
			n /= 1000;
		}
		return number;
	}

	public final void commandAction(Command c, Displayable d) {
		// The first list entry just returns to the canvas. Any other entry opens either the pause
		// screen or the game menu, depending on ConfirmState.pending.
		if ((c == nextCommand) || (c == List.SELECT_COMMAND)) {
			if (appMenu.getSelectedIndex() != 0) {
				if (ConfirmState.pending) {
					GameMenu.active = false;
					PauseScene.getInstance().show();
					CameraController.getInstance().setTarget(SceneRouter.instance);
				} else {
					GameMenu.active = true;
					GameMenu.getInstance().initMenu();
				}

			}
			ConfirmState.pending = false;
			Display.getDisplay(GameMidlet.instance).setCurrent(this);
			setFullScreenMode(true);
		} else if (c == exitCommand) {
			if (currentScene == AboutScene.instance) {
				GameMenu.getInstance().initMenu();
			} else {
				PauseScene.getInstance().show();
			}
			Display.getDisplay(GameMidlet.instance).setCurrent(this);
			setFullScreenMode(true);
			ConfirmState.pending = false;
		}

		// The isRimDevice select and back commands act like the left and right soft keys.
		if (c == okCommand) {
			keyDown[12] = true;
		} else if (c == cancelCommand) {
			keyDown[13] = true;
		}
	}

	/**
	 * Pointer hit tests count only while the pointer is down or on its release frame.
	 */
	public static boolean isTapInRect(int x, int y, int w, int h) {
		if ((!pointerDown) && (!pointerReleased)) {
			return false;
		}
		return isPointerInRect(x, y, w, h);
	}

	public static boolean isPointerInRect(int x, int y, int w, int h) {
		// Bounds are inclusive, so x 10 with w 20 accepts x from 10 to 30.
		if ((pointerX >= x) && (pointerX <= x + w) && (pointerY >= y)
				&& (pointerY <= y + h)) {
			return true;
		}
		return false;
	}

	/**
	 * With one amount its button reads Yes; with both, the buttons are named by their currencies.
	 * A cancel entry is always appended. With both amounts 0, the dialog has only the cancel entry
	 * and the two-amount message.
	 */
	public static void showConfirmDialog(int primaryAmount, int secondaryAmount,
			ActionCallback primaryAction, ActionCallback secondaryAction, ActionCallback cancelAction) {
		String message = "";
		Vector actions = new Vector();
		if (primaryAmount > 0) {
			actions.addElement(new MenuEntry(
					(secondaryAmount <= 0) ? Strings.labelYes
							: Strings.currencyPrimary,
					primaryAction));

			message = new StringBuffer(" ").append(primaryAmount)
					.append(Strings.currencyPrimary).toString();
		}
		if (secondaryAmount > 0) {
			actions.addElement(new MenuEntry(
					(primaryAmount <= 0) ? Strings.labelYes
							: Strings.currencySecondary,
					secondaryAction));

			message = new StringBuffer(" ").append(secondaryAmount)
					.append(Strings.currencySecondary).toString();
		}
		if (actions.size() == 1) {
			message = new StringBuffer(String.valueOf(Strings.confirmSinglePrefix))
					.append(message).append(" ")
					.append(Strings.labelNo).append(" ?").toString();
		} else {
			message = new StringBuffer(String.valueOf(Strings.confirmChoicePrefix))
					.append(" \n").append(primaryAmount).append(Strings.currencyPrimary)
					.append(" - ").append(secondaryAmount).append(" ")
					.append(Strings.currencySecondary).toString();
		}
		if (cancelAction == null) {
			actions.addElement(defaultAction);
		} else {
			actions.addElement(new MenuEntry(Strings.labelNo, cancelAction));
		}

		showDialog(message, actions);
	}

	/**
	 * Seconds since the epoch, truncated to an int.
	 */
	public static int currentSeconds() {
		return (int) (System.currentTimeMillis() / 1000L);
	}

	/**
	 * Positive when the pointer has moved left of where the press began.
	 */
	public static int dragDeltaX() {
		return pressX - pointerX;
	}

	/**
	 * Positive when the pointer has moved above where the press began.
	 */
	public static int dragDeltaY() {
		return pressY - pointerY;
	}

	/**
	 * True only with no overlay, the map neither shown nor requested, and none of the listed
	 * scenes current.
	 */
	public static boolean canOpenMenu() {
		if ((overlay == null) && (!mapView.visible)
				&& (!mapView.requested)
				&& (currentScene != DialogScene.instance)
				&& (currentScene != GameScene.getInstance())
				&& (currentScene != SettingsScene.instance)
				&& (currentScene != MenuScene.instance)
				&& (currentScene != ResultScene.instance)
				&& (currentScene != TutorialScene.instance)
				&& (currentScene != GameMenu.instance)
				&& (currentScene != ShopScene.instance)) {
			return true;
		}
		return false;
	}

	/**
	 * The two entries swap order with no, and commandAction treats index 0 as plain return. If an
	 * image fails to load, its slot stays null and the list is built anyway.
	 */
	public final void showAppMenu(int no) {
		Image[] images = new Image[2];
		String[] menuItems = null;
		try {
			if (no == 0) {
				menuItems = new String[] { "Ongame", "Avatar" };
				images[0] = Image.createImage("/on/10.on");
				images[1] = Image.createImage("/icon.png");
			} else {
				menuItems = new String[] { "Avatar", "Ongame" };
				images[0] = Image.createImage("/icon.png");
				images[1] = Image.createImage("/on/10.on");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}

		appMenu = new List("Applications", List.IMPLICIT, menuItems, images);
		nextCommand = new Command("Next", Command.SCREEN, 0);
		exitCommand = new Command("Exit", Command.EXIT, 0);

		appMenu.addCommand(nextCommand);
		appMenu.addCommand(exitCommand);
		appMenu.setCommandListener(this);

		GameMidlet.display.setCurrent(appMenu);
		setFullScreenMode(true);
	}
}
