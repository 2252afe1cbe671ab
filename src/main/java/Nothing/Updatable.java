package Nothing;

import javax.microedition.lcdui.Graphics;

// A sprite that the game loop moves and paints each frame.
public interface Updatable {
   void update();

   void paint(Graphics g);
}
