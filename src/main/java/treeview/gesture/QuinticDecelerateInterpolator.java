/*
 * Eases out as (input - 1)^5 + 1: an input of 0 maps to 0, 0.5 to 0.96875 and 1 to 1.
 */
package treeview.gesture;

import android.view.animation.Interpolator;

public final class QuinticDecelerateInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        var t = input - 1f;
        return t * t * t * t * t + 1f;
    }
}
