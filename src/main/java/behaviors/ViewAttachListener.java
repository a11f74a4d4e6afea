/*
 * When the watched view leaves the window, removes the touch-exploration listener held in the
 * behavior's field c from the manager held in field b. Attaching to a window does nothing.
 */
package behaviors;

import android.view.View;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    public final HideViewOnScrollBehavior behavior;

    public ViewAttachListener(HideViewOnScrollBehavior behavior) {
      this.behavior = behavior;
    }

    @Override
    public void onViewAttachedToWindow(View child) {

    }

    @Override
    public void onViewDetachedFromWindow(View child) {
      // Stop listening for touch exploration once the view is detached.
      if (behavior.c != null && behavior.b != null) {
        behavior.b.removeTouchExplorationStateChangeListener(behavior.c);
        // Nulling c makes any later detach skip the removal, because the guard needs both fields
        // set.
        behavior.c = null;
      }
    }
}
