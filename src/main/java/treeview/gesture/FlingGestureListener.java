/*
 * Turns a fling gesture into two independent fling animations on the controller's container, one
 * on X translation and one on Y. Each starts with the gesture's velocity on its axis. The
 * animations are stored on the controller so its next ACTION_DOWN can cancel them.
 */
package treeview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TreeTouchHandler controller;

    public FlingGestureListener(TreeTouchHandler controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        final var tc = controller;
        tc.flingX = new FlingAnimation(tc.container, DynamicAnimation.TRANSLATION_X).setStartVelocity(velocityX).addUpdateListener(tc.flingUpdateListener);
        tc.flingX.start();
        tc.flingY = new FlingAnimation(tc.container, DynamicAnimation.TRANSLATION_Y).setStartVelocity(velocityY).addUpdateListener(tc.flingUpdateListener);
        tc.flingY.start();
        return false;
    }
}
