package Nothing;

// Class: Nothing.CameraController
// Note: The camera over the world.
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

   public final void setTarget(SceneRouter router) {
   }

   public final void clamp() {
   }
}
