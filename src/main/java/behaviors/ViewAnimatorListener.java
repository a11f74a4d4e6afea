/*
 * Listens to an animator of a HideViewOnScrollBehavior and sets the behavior's field l to null
 * when that animation finishes.
 */
package behaviors;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

/** Clears the behavior's animator once its animation ends. */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final HideViewOnScrollBehavior behavior;

    public ViewAnimatorListener(HideViewOnScrollBehavior behavior) {
      this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      // Animator also calls onAnimationEnd after a cancel, so l is cleared in both cases.
      behavior.l = null;
    }
}
