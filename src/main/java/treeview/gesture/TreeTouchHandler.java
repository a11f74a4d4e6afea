/*
 * Drives panning and pinch-zooming of a tree container from raw touch events, with flings handed
 * to a GestureDetector. handleTouch passes each event to the detector first. It then updates
 * pointerState, which selects the move behaviour: one finger pans, and two or more pinch-zoom
 * around the fingers' midpoint. A new ACTION_DOWN cancels running flings, and every event is
 * copied into downEvent at the end.
 */
package treeview.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.dynamicanimation.animation.FlingAnimation;

import com.gyso.treeview.TreeViewContainer;

import treeview.state.TouchState;

public final class TreeTouchHandler {
    public final TreeViewContainer container;
    /**
     * 0 means idle, 1 panning and 2 or more pinching. It becomes -1 after a finger lifts or a
     * cancel, which blocks both move branches until the next ACTION_DOWN.
     */
    public int pointerState = 0;
    public final PointF startMidPoint = new PointF();
    public final PointF midPoint = new PointF();
    public final PointF startTranslation = new PointF();
    public float startScale = 1.0f;
    public float pinchDistance;
    public float scale = 1f;
    public MotionEvent downEvent = null;
    public MotionEvent lastMoveEvent = null;
    public float minScale = 0.3f;
    public FlingAnimation flingY = null;
    public FlingAnimation flingX = null;
    public final TouchState touchState;
    public final FlingUpdateListener flingUpdateListener;
    public final GestureDetector gestureDetector;
    public final float touchSlop;
    public boolean pinching;

    public TreeTouchHandler(Context context, TreeViewContainer container) {
        super();
        new TouchState();
        touchState = new TouchState();
        this.container = container;
        flingUpdateListener = new FlingUpdateListener();
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        touchSlop = ViewConfiguration.get(container.getContext()).getScaledTouchSlop() * 0.8f;
    }

    /**
     * Needs at least two pointers in the event; it averages pointers 0 and 1.
     */
    public static void midpointOf(MotionEvent ev, PointF outPos) {
        final float x0 = ev.getX(0), y0 = ev.getY(0);
        outPos.set((x0 + ev.getX(1)) / 2f, (y0 + ev.getY(1)) / 2f);
    }

    /**
     * Euclidean distance between pointers 0 and 1: for example, (0,0) and (3,4) give 5. With one
     * pointer it returns 1.
     */
    public static double pointerDistance(MotionEvent ev) {
        return (ev.getPointerCount() > 1) ? Math.sqrt(Math.abs(ev.getX(0) - ev.getX(1)) * Math.abs(ev.getX(0) - ev.getX(1)) + Math.abs(ev.getY(0) - ev.getY(1)) * Math.abs(ev.getY(0) - ev.getY(1))) : 1f;
    }

    public final void handleTouch(final MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        final var container = this.container;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN -> {
                pointerState = 1;
                downEvent = MotionEvent.obtain(event);
                if (container != null)
                    minScale = container.getMinScale();
                if (flingX != null)
                    flingX.cancel();
                if (flingY != null)
                    flingY.cancel();
            }
            case MotionEvent.ACTION_POINTER_DOWN -> {
                pointerState++;
                if (pointerState >= 2) {
                    startScale = scale = container.getScaleX();
                    startTranslation.set(container.getTranslationX(), container.getTranslationY());
                    pinchDistance = (float) pointerDistance(event);
                    midpointOf(event, startMidPoint);
                    midpointOf(event, midPoint);
                }
            }
            case MotionEvent.ACTION_MOVE -> {
                if (pointerState >= 2) {
                    var currentDist = (float) pointerDistance(event);
                    midpointOf(event, midPoint);
                    // Guards the division below when the two fingers started at the same spot. The
                    // break leaves the switch, so the event is still stored at the end.
                    if (pinchDistance <= 0f) break;
                    var distDelta = (currentDist / pinchDistance);
                    var scaleRatio = 0.85f;
                    // Blends 15% of the pinch-derived scale with 85% of the last scale to smooth
                    // jumps. From scale 1 with the finger gap doubled, 2·1·0.15 + 1·0.85 = 1.15;
                    // the result is then clamped to between 0.8×minScale and 3.
                    var newScale = distDelta * startScale * 0.15f + scale * scaleRatio;
                    var minimalScale = minScale * 0.8f;
                    if (newScale >= 3f) newScale = 3f;
                    else if (newScale <= minimalScale) newScale = minimalScale;
                    scale = newScale;
                    container.setPivotX(0f);
                    container.setPivotY(0f);
                    container.setScaleX(scale);
                    container.setScaleY(scale);
                    //refresh trans (move while zooming)
                    var newTransX = midPoint.x - (startMidPoint.x - startTranslation.x) * newScale / startScale;
                    var newTransY = midPoint.y - (startMidPoint.y - startTranslation.y) * newScale / startScale;
                    container.setTranslationX(newTransX);
                    container.setTranslationY(newTransY);
                } else if (pointerState == 1) {
                    // downEvent holds the previous event, not the first down, so this is the step
                    // since the last event and is added onto the translation.
                    var movedX = event.getRawX() - downEvent.getRawX();
                    var movedY = event.getRawY() - downEvent.getRawY();
                    container.setTranslationX(container.getTranslationX() + movedX);
                    container.setTranslationY(container.getTranslationY() + movedY);
                }
            }
            case MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> pointerState = -1;
            case MotionEvent.ACTION_UP -> pointerState = 0;
        }
        this.downEvent = MotionEvent.obtain(event);
    }
}
