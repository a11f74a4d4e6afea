/*
 * Accessibility action that dismisses a view under a SwipeDismissBehavior without a swipe. If the
 * behavior's e(view) allows it, the view is pushed one width sideways and made transparent. The
 * behavior's b callback, when set, then receives the view.
 */
package behaviors;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCommand implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
      // Moves the view off screen on the dismiss side and reports the dismissal.
      if (behavior.e(view)) {
        boolean dismissToRight = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // A negative width moves the view left. For example, start-to-end under RTL and
        // end-to-start under LTR both shift a 300-pixel-wide view by -300. Every other combination
        // shifts it by +300.
        int outOfScreenIntent =
            ((behavior.e == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && dismissToRight)
                    || (behavior.e == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START
                        && !dismissToRight))
                ? -view.getWidth()
                : view.getWidth();
        ViewCompat.offsetLeftAndRight(view, outOfScreenIntent);
        view.setAlpha(0.0f);
        if (behavior.b != null) {
          behavior.b.a(view);
        }
        return true;
      }
      // Returning false tells the accessibility framework the action was not performed.
      return false;
    }
}
