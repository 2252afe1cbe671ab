package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

// The camera over the world: cameraX eases to targetX (SceneRouter.update), and the world
// and the effects are drawn at -offsetX, -offsetY.
public final class CameraController {
   private static CameraController instance;
   public int targetX;
   public int cameraX;
   public int cameraY;
   public int offsetX;
   public int offsetY;

   public static CameraController getInstance() {
      if (instance == null) {
         instance = new CameraController();
      }
      return instance;
   }

   // Points the camera at the router's player, half a screen to its left.
   public final void setTarget(SceneRouter router) {
      if (router != null) {
         targetX = GameMidlet.player.x * WorldObject.pixelScale - GameCanvas.screenWidth / 2;
      }
      clamp();
   }

   // Keeps the camera over the world.
   public final void clamp() {
      int max = SceneRouter.viewWidth * 24 * WorldObject.pixelScale - GameCanvas.screenWidth;
      targetX = Math.max(0, Math.min(max, targetX));
      cameraX = Math.max(0, Math.min(max, cameraX));
      offsetX = cameraX;
      offsetY = cameraY;
   }
}
