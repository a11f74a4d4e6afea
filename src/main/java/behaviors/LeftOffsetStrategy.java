/*
 * Offset strategy for the left edge: its size is the measured width plus the left margin, and the
 * offset is negated so that a positive value moves the view left along X.
 */
package behaviors;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class LeftOffsetStrategy extends ScrollOffsetStrategy {
    @Override
    public final <V extends View> int totalSize(V view, ViewGroup.MarginLayoutParams margins) {
      return view.getMeasuredWidth() + margins.leftMargin;
    }

    @Override
    public final int direction() {
      // Direction code 2, distinct from the right strategy's 0 and the bottom strategy's 1.
      return 2;
    }

    @Override
    public final ViewPropertyAnimator animateOffset(int offset, View view) {
      return view.animate().translationX(-offset);
    }
}
