package behaviors;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/** Measures and animates a view's offset toward one edge. */
public abstract class ScrollOffsetStrategy {
    /**
     * Each subclass fixes one edge: the size to travel, a direction code and the animator.
     */
    public abstract <V extends View> int totalSize(V view, ViewGroup.MarginLayoutParams margins);

    public abstract int direction();

    public abstract ViewPropertyAnimator animateOffset(int offset, View view);
}
