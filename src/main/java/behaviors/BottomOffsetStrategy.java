/*
 * Offset strategy for sliding a view off the bottom edge: its size is the measured height plus the
 * bottom margin, and a positive offset moves it down along Y.
 */
package behaviors;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class BottomOffsetStrategy extends ScrollOffsetStrategy {
    @Override
    public final <V extends View> int totalSize(V view, ViewGroup.MarginLayoutParams margins) {
      return view.getMeasuredHeight() + margins.bottomMargin;
    }

    @Override
    public final int direction() {
      // Direction code 1; the right strategy uses 0 and the left strategy uses 2.
      return 1;
    }

    @Override
    public final ViewPropertyAnimator animateOffset(int offset, View view) {
      return view.animate().translationY(offset);
    }
}
