/*
 * Holds five ints; the constructor sets four of them and leaves bottom at zero.
 */
package Nothing;

public final class Rect {
  public int x;
  public int left, top, right, bottom;

  public Rect(int x, int left, int top, int right) {
    this.x = x;
    this.left = left;
    this.top = top;
    this.right = right;
  }
}
