package com.applovin.impl;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.StartCropActivity;

/** kind 2: the rotated image replaces the one being cropped (its kept corners no longer fit). */
public final class ka_2 implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public ka_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            StartCropActivity activity = (StartCropActivity) target;
            activity.bitmap = (Bitmap) value;
            activity.binding.cropLayout.cropView.setImageToCrop(activity.bitmap);
            activity.binding.cropLayout.cropView.setFullImgCrop();
            activity.cropPoints.clear();
        }
    }
}
