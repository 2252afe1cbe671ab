package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

// NPC that chases the player while visible, otherwise walks to its target
// or to random points.
public final class Unit extends Actor {

  public static boolean visible = false;
  public static boolean hasTriggered = false;
  // Destination walked to while active.
  public static TouchPoint target;

  // Number of instances created.
  public static byte spawnCount = 0;

  // Passed to Level.teleport on arrival; -1 disables the active state.
  public static short lastKey = -1;

  public Unit() { }

  public Unit(int id, byte level) {
    super(0, id, level);
    spawnCount++;
  }

  // Moves to a random spawn point.
  public final void placeRandom() {
    int col = (Level.gridRows + 3) * 24 + (MathUtils.randomInt((SceneRouter.viewWidth - Level.gridCols - Level.gridRows - 5) * 6) << 2);
    int row = 24 * 2 + (MathUtils.randomInt(30) << 2);
    moveTo(col, row);
  }

  // While visible and the current level differs from the player's, attacks
  // and shows the prompt once when the player comes within 24px.
  @Override
  public final void update() {
    if (visible && Level.currentLevel != GameMidlet.player.level) {
      if (state < 3) attack();
      if (!hasTriggered
          && MathUtils.abs(GameMidlet.player.x - x) <= 24
          && MathUtils.abs(GameMidlet.player.y - y) <= 24) {
        hasTriggered = true;
        GameCanvas.showSingleOptionDialog(Strings.promptSave, new NoopAction());
        DialogBox dialog = GameCanvas.dialog;
        dialog.displayTime = 20;
        dialog.startTime = System.currentTimeMillis() / 100L;
      }
    }
    if (lastKey == -1) active = false;
    else if (pending && !active) active = true;
  }

  public final void init() {
    position = new TouchPoint();
    chooseTarget();
  }

  // Chases the player while visible; else heads to target while active;
  // else picks a random point.
  public final void chooseTarget() {
    if (visible && Level.currentLevel != GameMidlet.player.level) {
      if (idleTicks > 20 && !pending) {
        state = 8;
      } else {
        state = 6;
      }
      position = new TouchPoint(GameMidlet.player.x, GameMidlet.player.y);
    } else {
      if (active) {
        state = 2;
        position = target;
      } else {
        position = new TouchPoint(72 * 4 + (MathUtils.randomInt(126) << 2),
            24 * 1 + (MathUtils.randomInt(36) << 2));
      }
    }
  }

  // On reaching target while active, resets the level and teleports.
  // The cooldown is cleared while chasing the player.
  @Override
  public final void attack() {
    if (!active && MathUtils.randomInt(2) == 0) cooldown = 200;
    if (active && MathUtils.distance(target.x, target.y, x, y) < 18) {
      active = false;
      pending = false;
      cooldown = 200;
      Level.reset();
      Level.teleport(lastKey, level);
    }
    super.attack();
    if (visible && Level.currentLevel != GameMidlet.player.level) cooldown = 0;
  }
}
