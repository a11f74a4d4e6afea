/*
 * Receives each fling animation update and takes no action, so the animations alone move the
 * container.
 */
package treeview.gesture;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class FlingUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
    }
}
