package Nothing;

import javax.microedition.lcdui.Graphics;

// A part shown inside the current scene that takes its keys while it is open.
public abstract class SubScene {
   public abstract void update();

   public abstract void paint(Graphics g);

   public abstract void keyPressed(int keyCode);
}
