/*
 * Holds one effect. The first constructor makes an image with a start delay and keeps its type as
 * style. The second makes a text label with a style and a rise speed, and marks it isLabel.
 */
package Nothing;

import javax.microedition.lcdui.Image;

// A number, label or image that rises and fades where something happened.
public final class Effect {
   public int x;
   public int y;
   public int age;
   public int delay;
   /**
    * Image effects keep this speed of 1.
    */
   public int speed = 1;
   public int style;
   public boolean isLabel;
   public String text = "";
   public Image image;

   public Effect(int x, int y, int type, Image image, int delay) {
      this.x = x;
      this.y = y;
      this.style = type;
      this.image = image;
      this.delay = delay;
   }

   public Effect(int x, int y, String text, int style, int speed) {
      this.x = x;
      this.y = y;
      this.text = text;
      this.style = style;
      this.speed = speed;
      this.isLabel = true;
   }
}
