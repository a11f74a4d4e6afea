/*
 * Drag-to-select for a RecyclerView. While active, each move maps the pointer to an adapter
 * position through selectAt. selectAt reports to the SelectionListener only the ends that changed
 * between the last range and the span that starts at startPosition. Inside an edge band, a move
 * sets scrollDelta and starts auto-scroll, and AutoScroller then scrolls and reselects on each
 * animation frame while the ScrollerCompat runs. Lifting or cancelling the pointer calls reset,
 * which ends the selection and stops the scroller.
 */
package photopick;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ScrollerCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
  public AutoScroller autoScroller;
  
  public boolean bottomScrolling;
  
  /**
   * Y coordinate where the bottom band begins: the height minus edgeSize, so a height of 1000 with
   * an edgeSize of 100 gives 900.
   */
  public int bottomEdge;
  
  public int edgeSize;
  
  /**
   * Gate for the whole listener: while it is false, events are not intercepted and onTouchEvent
   * returns at once; reset sets it to false.
   */
  public boolean active;
  
  public boolean allowAboveTop;

  public boolean allowBelowBottom;

  /**
   * Last pointer position inside an edge band. Float.MIN_VALUE in either coordinate means there is
   * none, and AutoScroller then scrolls without reselecting.
   */
  public float lastX;
  
  public float lastY;
  
  public int lastPosition;
  
  public SelectionListener listener;
  
  public RecyclerView recyclerView;
  
  /**
   * Together with rangeStart, this is the inclusive range last reported to the listener; both are
   * -1 before the first report after reset.
   */
  public int rangeEnd;
  
  public int rangeStart;
  
  /**
   * Created lazily and used only as a running timer, since AutoScroller moves by scrollDelta and
   * not by the scroller's offsets.
   */
  public ScrollerCompat scroller;
  
  public int scrollDelta;
  
  /**
   * Anchor adapter position of the drag, -1 after reset; selectAt reports nothing while it is -1.
   */
  public int startPosition;
  
  public boolean topScrolling;
  
  public int topEdge;
  
  public int viewBottom;
  
  /**
   * Ends the gesture: it tells the listener first, then sets the positions and ranges back to -1,
   * clears both scroll flags and the stored point, and stops a running scroller.
   */
  public final void reset() {
    this.active = false;
    SelectionListener selectionListener = this.listener;
    if (selectionListener != null)
      selectionListener.onSelectionEnd();
    this.startPosition = -1;
    this.lastPosition = -1;
    this.rangeStart = -1;
    this.rangeEnd = -1;
    this.topScrolling = false;
    this.bottomScrolling = false;
    this.lastX = Float.MIN_VALUE;
    this.lastY = Float.MIN_VALUE;
    ScrollerCompat scrollerCompat = this.scroller;
    if (scrollerCompat != null && !scrollerCompat.isFinished()) {
      this.recyclerView.removeCallbacks(this.autoScroller);
      this.scroller.abortAnimation();
    } 
  }
  
  /**
   * Maps a point to an adapter position. When that position differs from lastPosition, it reports
   * the difference between the old range and the new span from startPosition to that position.
   */
  public final void selectAt(RecyclerView paramRecyclerView, float paramFloat1, float paramFloat2) {
    View view = paramRecyclerView.findChildViewUnder(paramFloat1, paramFloat2);
    if (view != null) {
      int i = paramRecyclerView.getChildAdapterPosition(view);
      if (i != -1 && this.lastPosition != i) {
        this.lastPosition = i;
        if (this.listener != null) {
          int start = this.startPosition;
          if (start != -1 && i != -1) {
            int m = Math.min(start, i);
            int n = Math.max(this.startPosition, this.lastPosition);
            int i1 = this.rangeStart;
            // Example: with start 5, old range 5..8 and the pointer now at 3, m=3 and n=5, so 3..4
            // are selected and 6..8 are deselected.
            if (i1 != -1 && this.rangeEnd != -1) {
              // Shrink or grow the previously selected range to the new one.
              if (m > i1) {
                this.listener.selectRange(i1, m - 1, false);
              } else if (m < i1) {
                this.listener.selectRange(m, i1 - 1, true);
              } 
              int end = this.rangeEnd;
              if (n > end) {
                this.listener.selectRange(end + 1, n, true);
              } else if (n < end) {
                this.listener.selectRange(n + 1, end, false);
              } 
            } else if (n - m == 1) {
              // With no earlier range, a span of exactly two positions reports only m: start 5
              // with pointer 6 gives selectRange(5, 5, true).
              this.listener.selectRange(m, m, true);
            } else {
              this.listener.selectRange(m, n, true);
            } 
            this.rangeStart = m;
            this.rangeEnd = n;
          } 
        } 
      } 
    } 
  }
  
  /**
   * Creates the scroller on first use. Unless one is already running, it starts a 5000-pixel
   * scroll over 100000 ms that only keeps computeScrollOffset true, then posts the first frame.
   */
  public final void startAutoScroll() {
    AutoScroller autoScroller = this.autoScroller;
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null)
      return; 
    Context context = recyclerView.getContext();
    if (this.scroller == null)
      this.scroller = ScrollerCompat.create(context, new LinearInterpolator()); 
    AutoScroller autoScroller1 = autoScroller;
    if (this.scroller.isFinished()) {
      this.recyclerView.removeCallbacks(autoScroller1);
      ScrollerCompat scrollerCompat = this.scroller;
      scrollerCompat.startScroll(0, scrollerCompat.getCurrY(), 0, 5000, 100000);
      ViewCompat.postOnAnimation(this.recyclerView, autoScroller1);
    } 
  }
  
  /**
   * Claims every event while active and the adapter has items; returning true routes the rest of
   * the gesture to onTouchEvent.
   */
  @Override
  public final boolean onInterceptTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
    if (!this.active || paramRecyclerView.getAdapter().getItemCount() == 0)
      return false; 
    int i = MotionEventCompat.getActionMasked(paramMotionEvent);
    if (i == 0 || i == 5)
      reset(); 
    this.recyclerView = paramRecyclerView;
    int j = paramRecyclerView.getHeight();
    this.topEdge = this.edgeSize;
    this.bottomEdge = j - this.topEdge;
    this.viewBottom = j;
    return true;
  }
  
  @Override
  public final void onRequestDisallowInterceptTouchEvent(boolean paramBoolean) {}
  
  @Override
  public final void onTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
    if (!this.active)
      return; 
    int i = MotionEventCompat.getActionMasked(paramMotionEvent);
    // ACTION_UP (1), ACTION_CANCEL (3) and ACTION_POINTER_UP (6) reach reset below, ACTION_MOVE
    // (2) is handled here, and other actions are ignored.
    if (i != 1) {
      if (i != 2) {
        if (i != 3 && i != 6)
          return; 
      } else {
        if (!this.topScrolling && !this.bottomScrolling)
          selectAt(paramRecyclerView, paramMotionEvent.getX(), paramMotionEvent.getY()); 
        i = (int)paramMotionEvent.getY();
        // Inside the top edge band: scroll up, faster nearer the top.
        if (i >= 0 && i <= this.topEdge) {
          this.lastX = paramMotionEvent.getX();
          this.lastY = paramMotionEvent.getY();
          float f = this.topEdge;
          // Example: topEdge 100 and y 25 give 16 * 0.75 * -1 = -12; y 0 gives -16 and y 100 gives
          // 0.
          this.scrollDelta = (int)(16.0F * ((f - (i - 0.0F)) / f) * -1.0F);
          // Auto-scroll starts only on entering a band; later moves just change scrollDelta, which
          // the running AutoScroller reads each frame.
          if (!this.topScrolling) {
            this.topScrolling = true;
            startAutoScroll();
          } 
          return;
        } 
        if (this.allowAboveTop && i < 0) {
          this.lastX = paramMotionEvent.getX();
          this.lastY = paramMotionEvent.getY();
          this.scrollDelta = -16;
          if (!this.topScrolling) {
            this.topScrolling = true;
            startAutoScroll();
          } 
          return;
        } 
        // Inside the bottom edge band: scroll down, faster nearer the bottom.
        if (i >= this.bottomEdge && i <= this.viewBottom) {
          this.lastX = paramMotionEvent.getX();
          this.lastY = paramMotionEvent.getY();
          float f = this.bottomEdge;
          // Example: bottomEdge 900, viewBottom 1000 and y 950 give 16 * 50 / 100 = 8.
          f = 16.0F * ((i - f) / (this.viewBottom - f));
          this.scrollDelta = (int)f;
          if (!this.bottomScrolling) {
            this.bottomScrolling = true;
            startAutoScroll();
          } 
          return;
        } 
        if (this.allowBelowBottom && i > this.viewBottom) {
          this.lastX = paramMotionEvent.getX();
          this.lastY = paramMotionEvent.getY();
          this.scrollDelta = 16;
          if (!this.topScrolling) {
            this.topScrolling = true;
            startAutoScroll();
          } 
          return;
        } 
        // Outside every band: stop scrolling and clear the stored point so that no further frames
        // reselect.
        this.bottomScrolling = false;
        this.topScrolling = false;
        this.lastX = Float.MIN_VALUE;
        this.lastY = Float.MIN_VALUE;
        ScrollerCompat scrollerCompat = this.scroller;
        if (scrollerCompat != null && !scrollerCompat.isFinished()) {
          this.recyclerView.removeCallbacks(this.autoScroller);
          this.scroller.abortAnimation();
        } 
        return;
      } 
    } 
    reset();
  }
  
  public static interface SelectionListener {
    void onSelectionEnd();
    
    void onSelectionStart(int param1Int);

    void selectRange(int start, int end, boolean selected);
  }
  
  // Keeps scrolling while the pointer stays in an edge band and extends the selection.
  public static final class AutoScroller implements Runnable {
    public final DragSelectTouchListener owner;
    
    public AutoScroller(DragSelectTouchListener param1DragSelectTouchListener) {
      this.owner = param1DragSelectTouchListener;
    }
    
    /**
     * While the scroller still runs, scrolls by scrollDelta clamped to -16..16, reselects at the
     * stored point if one is set, and reposts itself; a finished or aborted scroller ends the
     * chain.
     */
    @Override
    public final void run() {
      DragSelectTouchListener dragSelectTouchListener = this.owner;
      ScrollerCompat scrollerCompat = dragSelectTouchListener.scroller;
      if (scrollerCompat != null && scrollerCompat.computeScrollOffset()) {
        int i = dragSelectTouchListener.scrollDelta;
        if (i > 0) {
          i = Math.min(i, 16);
        } else {
          i = Math.max(i, -16);
        } 
        dragSelectTouchListener.recyclerView.scrollBy(0, i);
        if (dragSelectTouchListener.lastX != Float.MIN_VALUE && dragSelectTouchListener.lastY != Float.MIN_VALUE)
          dragSelectTouchListener.selectAt(dragSelectTouchListener.recyclerView, dragSelectTouchListener.lastX, dragSelectTouchListener.lastY); 
        ViewCompat.postOnAnimation(dragSelectTouchListener.recyclerView, dragSelectTouchListener.autoScroller);
      } 
    }
  }
}
