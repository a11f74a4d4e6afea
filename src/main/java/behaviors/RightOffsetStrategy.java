/*
 * Offset strategy for the right edge: its size is the measured width plus the right margin, and a
 * positive offset moves the view right along X without change.
 */
package behaviors;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class RightOffsetStrategy extends ScrollOffsetStrategy {
    @Override
    public final <V extends View> int totalSize(V view, ViewGroup.MarginLayoutParams margins) {
      return view.getMeasuredWidth() + margins.rightMargin;
    }

    @Override
    public final int direction() {
      // Direction code 0, distinct from the bottom strategy's 1 and the left strategy's 2.
      return 0;
    }

    @Override
    public final ViewPropertyAnimator animateOffset(int offset, View view) {
      return view.animate().translationX(offset);
    }
}
