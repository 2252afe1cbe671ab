package Nothing;

// A point on the screen or in the world; age counts the frames a trail point has shown.
public final class TouchPoint {
   public int x;
   public int y;
   public int age;

   public TouchPoint() {
   }

   public TouchPoint(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
