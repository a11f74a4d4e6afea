package com.nornezo.lorvetix.activity.image.doodle;

import android.animation.ValueAnimator;

/** Turns the editor's doodle view as its rotate animation runs. */
public final class DoodleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EditorActivity activity;

    public DoodleUpdateListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (activity.doodleView != null) {
            activity.doodleView.setDoodleRotation((Integer) animation.getAnimatedValue());
        }
    }
}
