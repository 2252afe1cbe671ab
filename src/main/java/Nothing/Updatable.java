package Nothing;

import javax.microedition.lcdui.Graphics;

// Class: Nothing.Updatable
// Note: A sprite that the game loop moves and paints each frame.
public interface Updatable {
   void update();

   void paint(Graphics g);
}
