package com.google.firebase.messaging;

import android.graphics.Point;

import com.nornezo.lorvetix.activity.CropActivity;
import com.nornezo.lorvetix.activity.CropMenuItemListener;

import io.reactivex.rxjava3.functions.Consumer;

/** The corners found for the crop screen's "auto" choice: set and kept. */
public final class p_2 implements Consumer<Point[]> {
    public final CropMenuItemListener listener;

    public p_2(CropMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Point[] points) {
        CropActivity activity = listener.activity;
        activity.binding.cropImageView.setCropPoints(points);
        CropActivity.refreshCropState(activity);
    }
}
