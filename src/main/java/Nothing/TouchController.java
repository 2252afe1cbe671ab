/*
 * Keeps one controller, made on first request and shared through a static field, beside a static
 * active flag; its layout, update, key and paint hooks all do nothing.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

// Touch controls over the scene.
public final class TouchController {
   public static TouchController instance;
   public static boolean active;

   public static TouchController getInstance() {
      if (instance == null) {
         instance = new TouchController();
      }
      return instance;
   }

   public final void layout() {
   }

   public final void update() {
   }

   public final void keyPressed(int keyCode) {
   }

   public final void paint(Graphics g) {
   }
}
