package Nothing;

// A message that runs along the top of the screen.
public final class Toast {
   public String text;
   public int x;
   // The x at which the toast is gone past the left edge.
   public int minX;

   public Toast(String text, int minX) {
      this.text = text;
      this.minX = minX;
   }
}
