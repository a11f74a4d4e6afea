package com.applovin.impl.mediation;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.CropBatchActivity;

import me.pqpo.smartcropperlib.view.CropImageView;

/** kind 1: a batch page's rotated image replaces the one in its crop view. */
public final class c0_2 implements Runnable {
    public final Object target;
    public final Object view;
    public final int kind;
    public final Object value;

    public c0_2(Object target, Object view, int kind, Object value) {
        this.target = target;
        this.view = view;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 1) {
            CropImageView cropView = (CropImageView) view;
            cropView.setImageToCrop((Bitmap) value);
            ((CropBatchActivity) target).applyCropView(cropView);
        }
    }
}
