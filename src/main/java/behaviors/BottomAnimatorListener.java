/*
 * Listens to an animator of a HideBottomViewOnScrollBehavior and sets the behavior's field k to
 * null when that animation finishes.
 */
package behaviors;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

/** Clears the behavior's animator once its animation ends. */
public final class BottomAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
      this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      // Animator also calls onAnimationEnd after a cancel, so k is cleared in both cases.
      behavior.k = null;
    }
}
