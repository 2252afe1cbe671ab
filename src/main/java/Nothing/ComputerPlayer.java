/*
 * A Player subclass run by the computer, acting on the unit list Board.unitsByTeam[teamIndex].
 * tick caps power; chooseMove picks a destination, either a random team unit or the matching
 * computer player, or skips the turn; update captures a nearby unit while armed and targeting,
 * then sets morale; checkAttack switches hasTarget from the list's emptiness and the armed flag.
 */
package Nothing;

// A computer-controlled player actor (AI).
public class ComputerPlayer extends Player {
   /**
    * Compared with ownerTag: when they match and there is no target, tick caps power, chooseMove
    * skips the turn and update keeps morale at 100.
    */
   public int ownerId = 0;
   public byte teamIndex;         // index into Board.unitsByTeam

   public ComputerPlayer(int team, byte controlledUserId) {
      super(0, team, controlledUserId);
   }

   public void reset() {
      super.reset();
   }

   public final void tick() {
      super.tick();
      // The cap applies only on ticks where hasTarget is false and ownerTag equals ownerId.
      if (!hasTarget && this.ownerTag == ownerId && super.power > 150) {
         super.power = 150; // cap power
      }
   }

   /**
    * Callers must first check that the list is non-empty, as chooseMove does.
    */
   public Unit pickRandomUnit() {
      return (Unit)Board.unitsByTeam[teamIndex].elementAt(MathUtils.randomInt(Board.unitsByTeam[teamIndex].size()));
   }

   // With a target: move to a random unit of the team; otherwise move towards the matching computer player
   public final void chooseMove() {
      if (!hasTarget && this.ownerId == this.ownerTag) {
         this.skipTurn();
         return;
      }

      TouchPoint target = new TouchPoint();
      if (hasTarget && Board.unitsByTeam[this.teamIndex].size() > 0) {
         Unit unit;
         if ((unit = this.pickRandomUnit()) != null) {
            target.x = unit.posX;
            target.y = unit.posY;
            this.state = 2;
            this.pendingMove = target;
            return;
         }

         this.skipTurn();
         return;
      }

      // The first ComputerPlayer in SceneRouter.actors whose ownerTag equals this ownerId becomes
      // the target; if none matches, target keeps the default-constructed TouchPoint.
      int count = SceneRouter.actors.size();

      for(int i = 0; i < count; ++i) {
         Actor actor;
         if ((actor = (Actor)SceneRouter.actors.elementAt(i)) instanceof ComputerPlayer && actor.ownerTag == this.ownerId) {
            target = new TouchPoint(actor.posX, actor.posY);
            break;
         }
      }

      // Team 1 ignores isFree; others skip the turn if the tile is taken
      if (this.teamIndex != 1 && !SceneRouter.isFree(this.posX, this.posY)) {
         this.skipTurn();
         return;
      }

      this.moveTo(target);
   }

   public void moveTo(TouchPoint target) {
   }

   public final void update() {
      int count = Board.unitsByTeam[this.teamIndex].size();
      // A unit within 2 on both axes is captured: dx 2, dy -1 qualifies, dx 3 does not; only the
      // first match per call is taken.
      if (super.armed && super.hasTarget && count > 0) {
         for(int i = 0; i < count; ++i) {
            Unit unit = (Unit)Board.unitsByTeam[this.teamIndex].elementAt(i);
            if (MathUtils.abs(unit.posX - this.posX) <= 2 && MathUtils.abs(unit.posY - this.posY) <= 2) {
               Board.unitsByTeam[this.teamIndex].removeElement(unit);
               SceneRouter.units.removeElement(unit);
               super.armed = false;
               super.hasTarget = false;
               super.state = 1;
               Board.deselect();
               Board.attack(unit.unitId, this.ownerTag);
               break;
            }
         }
      }

      super.update();
      // Morale is 100 when ownerId equals ownerTag or teamIndex is 0; with teamIndex 1 and a
      // random value of 30 it is 70.
      super.morale = 100 - (this.ownerId != this.ownerTag ? this.teamIndex * MathUtils.randomInt(70) : 0);
   }

   /**
    * An empty team list clears hasTarget; otherwise it is only switched on, and only when armed is
    * set and no target is held.
    */
   public final void checkAttack() {
      if (Board.unitsByTeam[this.teamIndex].size() == 0) {
         super.hasTarget = false;
      } else {
         if (!super.armed || super.hasTarget) {
            return;
         }

          super.hasTarget = true;
      }
   }
}
