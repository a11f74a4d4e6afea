package com.nornezo.lorvetix.activity;

import android.graphics.Point;

import io.reactivex.rxjava3.functions.Consumer;

/** The corners found for the "auto" crop: set on the crop view and kept. */
public final class CropPointsCallback implements Consumer<Point[]> {
    public final CropMenuItemListener2 listener;

    public CropPointsCallback(CropMenuItemListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Point[] points) {
        StartCropActivity activity = listener.activity;
        activity.binding.cropLayout.cropImageView.setCropPoints(points);
        StartCropActivity.onCropPointsChanged(activity);
    }
}
