package Nothing;

import javax.microedition.lcdui.Graphics;

// What is shown over the scene and takes its keys, such as the dialog box.
public abstract class Overlay {
   public abstract void update();

   public abstract void paint(Graphics g);

   public abstract void keyPressed(int keyCode);
}
