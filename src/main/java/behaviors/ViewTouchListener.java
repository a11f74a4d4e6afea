/*
 * Calls f(view) on a HideViewOnScrollBehavior when touch exploration is turned on, provided the
 * behavior's flag d is true and its field k equals 1.
 */
package behaviors;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final HideViewOnScrollBehavior behavior;
    public final View view;

    public ViewTouchListener(HideViewOnScrollBehavior behavior, View view) {
      this.behavior = behavior;
      this.view = view;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
      // All three conditions must hold, so turning exploration off never triggers f.
      if (behavior.d && enabled && behavior.k == 1) {
        behavior.f(view);
      }
    }
}
