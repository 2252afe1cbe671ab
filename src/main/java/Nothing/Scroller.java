/*
 * Tracks scroll offsets that keep the selected cell of a grid centred in the view where the limits
 * allow. init stores the sizes, derives row and column counts and the maximum scrolls, and must
 * run before update. Items are numbered column by column: index / rowCount is the column and index
 * % rowCount the row. setTarget stores an index and calls update, which writes the shared static
 * offsets.
 */
package Nothing;

// Grid scroll state that keeps the selected cell in view
public final class Scroller {
      public int containerHeight;
      public int viewWidth;
      public int viewHeight;
      public int startSnapY;
      public int stepY;
      public int rowCount; // number of rows
        public int columnCount; // number of columns
        public int tileHeight;
        public int tileWidth;
        public int viewX;
        public int viewY;
        public int itemCount;
        public int stepX;
        public int remainderX;
        public int firstIndex;
      public int remainderY;
      public int selectedIndex;
      public boolean active;
      public long ticks;
      public int maxScrollX;
      public int maxScrollY;
      /**
       * scrollX, scrollY, snapX and snapY are static, so all Scroller instances share them and
       * the last update wins.
       */
      public static int scrollX;
      public static int scrollY;
      public static int snapX;
      public static int snapY;
      public long pressTime;
      public boolean keyMoved;
      public int startSnapX;
      public int frameCount;
      public int velocity;
      public int sampleY;
      public boolean touching;
      public boolean picked;
      public long sampleTick;

   public Scroller() {
      active    = false;
      ticks = 0L;
      startSnapX = 0;
      frameCount = 0;
      touching = false;
      picked  = false;
      sampleTick = 0L;
   }

   // Stores the grid and view sizes and resets the scroll position
   public final void init(int viewX, int viewY, int tileHeight, int tileWidth, int containerHeight, int containerWidth, int viewHeight, int viewWidth, int itemCount) {
      this.viewX   = viewX;
      this.viewY   = viewY;
       // Integer division drops partial tiles: a height of 130 with 40-pixel tiles gives 3 rows. A
       // height below one tile makes rowCount 0, and update then throws ArithmeticException.
       this.columnCount   = containerWidth / tileWidth;
       this.rowCount   = containerHeight / tileHeight;
      this.itemCount      = itemCount;
      this.tileHeight  = tileHeight;
      this.tileWidth   = tileWidth;
      this.containerHeight = containerHeight;
      this.viewWidth   = viewWidth;
      this.viewHeight  = viewHeight;
      this.selectedIndex        = 0;
      scrollX      = 0;
      snapX         = 0;
      this.maxScrollX  = containerWidth - this.viewWidth; // 0 if no scroll needed
      if (this.maxScrollX < 0) {
         this.maxScrollX = 0;
      }

      scrollY      = 0;
      snapY         = 0;
      this.maxScrollY  = containerHeight - this.viewHeight;
      if (this.maxScrollY < 0) {
         this.maxScrollY = 0;
      }

      this.active           = true;
      this.ticks        = 0L;
   }

   /**
    * Any out-of-range index is accepted as given; the clamps in update keep the offsets within
    * bounds.
    */
   public final void setTarget(int index) {
      this.selectedIndex = index;
      this.update();
   }

   public final void update() {
      // With rowCount 3, tileWidth 40 and viewWidth 100, index 7 is in column 2: 80 - 50 + 20 =
      // 50, then clamped to 0..maxScrollX.
      scrollX = this.selectedIndex / this.rowCount * this.tileWidth - this.viewWidth / 2 + this.tileWidth / 2;
      if (scrollX < 0) {
         scrollX = 0;
      }

      if (scrollX > this.maxScrollX) {
         scrollX = this.maxScrollX;
      }

      // snapX follows scrollX only when the selected column is the first or lies beyond
      // columnCount - 1.
      if (this.selectedIndex / this.rowCount > this.columnCount - 1 || this.selectedIndex / this.rowCount == 0) {
         snapX = scrollX;
      }

      // The same centring applied to the row: index 7 with 3 rows is row 1, giving tileHeight -
      // viewHeight / 2 + tileHeight / 2 before clamping.
      scrollY = this.selectedIndex % this.rowCount * this.tileHeight - this.viewHeight / 2 + this.tileHeight / 2;
      if (scrollY < 0) {
         scrollY = 0;
      }

      if (scrollY > this.maxScrollY) {
         scrollY = this.maxScrollY;
      }

      if (this.selectedIndex % this.rowCount > this.rowCount - 1 || this.selectedIndex % this.rowCount == 0) {
         snapY = scrollY;
      }

   }
}
