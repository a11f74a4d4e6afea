/*
 * Wraps an OverScroller built with the quintic decelerate curve, plus a list of child views.
 * offsetViews moves every listed view by the given x and y only when the scroller has finished,
 * and it sets offsetApplied when it does.
 */
package treeview.gesture;

import android.graphics.PointF;
import android.view.View;
import android.widget.OverScroller;

import com.gyso.treeview.TreeViewContainer;

import java.util.ArrayList;
import java.util.HashMap;

public final class TreeScroller {
    public static final QuinticDecelerateInterpolator DECELERATE_INTERPOLATOR = new QuinticDecelerateInterpolator();
    public final OverScroller scroller;
    public PointF touchPoint = null;
    public final HashMap<View, PointF> positionMap;
    public final ArrayList<View> views = new ArrayList<>();
    /**
     * Volatile, so a write here is visible to reads on other threads.
     */
    public volatile boolean offsetApplied;

    public TreeScroller(TreeViewContainer container) {
        scroller = new OverScroller(container.getContext(), DECELERATE_INTERPOLATOR);
        positionMap = new HashMap<>();
    }

    public final void offsetViews(int x, int y) {
        if (scroller.isFinished()) {
            offsetApplied = true;
            for (int i = 0; i < views.size(); i++) {
                var view = views.get(i);
                view.offsetLeftAndRight(x);
                view.offsetTopAndBottom(y);
            }
        }
    }
}
