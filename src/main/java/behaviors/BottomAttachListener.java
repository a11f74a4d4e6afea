/*
 * When the watched view leaves the window, removes the touch-exploration listener held in the
 * behavior's field h from the manager held in field g. Attaching to a window does nothing.
 */
package behaviors;

import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomAttachListener implements View.OnAttachStateChangeListener {

    public final HideBottomViewOnScrollBehavior behavior;

    public BottomAttachListener(HideBottomViewOnScrollBehavior behavior) {
      this.behavior = behavior;
    }

    @Override
    public void onViewAttachedToWindow(View child) {

    }

    @Override
    public void onViewDetachedFromWindow(View child) {
      // Stop listening for touch exploration once the view is detached.
      if (behavior.h != null && behavior.g != null) {
        behavior.g.removeTouchExplorationStateChangeListener(behavior.h);
        // Nulling h makes any later detach skip the removal, because the guard needs both fields
        // set.
        behavior.h = null;
      }
    }
}
