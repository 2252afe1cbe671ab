/*
 * A menu entry tied to one entity and one list position. It draws the entity as its icon, and when
 * its index equals GameScene.selectedIndex it rewrites the GameScene detail lines from that
 * entity.
 */
package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import javax.microedition.lcdui.Graphics;

final class ScoreItem extends MenuEntry {
  private final Entity owner;
  private final int index;

  ScoreItem(String label, ActionCallback cb, Entity owner, int index) {
    super(label, cb);
    this.owner = owner;
    this.index = index;
  }

  // Draws the owner centred in the icon cell.
  public final void drawIcon(Graphics g, int x, int y) {
    this.owner.draw(g, x + GameScene.iconSize / 2, y + GameScene.iconSize / 2, 3);
  }

  // When this entry is the selected one, refills the details lines.
  public final void onSelect() {
    if (!GameScene.enabled) return;
    if (this.index == GameScene.selectedIndex) {
      GameScene.clear();
      String prefix = "";
      // State 20 gets the new prefix, state 10 the best prefix, and any other state no prefix.
      if (this.owner.state == 20) prefix = Strings.newPrefix;
      else if (this.owner.state == 10) prefix = Strings.bestPrefix;
      GameScene.addLine(prefix + this.owner.name);
      GameScene.addLine(GameCanvas.formatRange(this.owner.pos[0],
          this.owner.pos[1], false));
      // The owner must be an Npc for this cast to succeed.
      int kind = ((Npc) this.owner).kind;
      GameScene.addLine(Strings.scoreLabels[0] + kind);
      GameScene.addLine(Strings.nameLabel + GameMidlet.player.name);
    }
  }
}
