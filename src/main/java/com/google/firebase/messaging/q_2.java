package com.google.firebase.messaging;

import com.nornezo.lorvetix.activity.CropMenuItemListener;

/** kind 1: the corners could not be found, so the crop screen takes the whole image. */
public final class q_2 implements Runnable {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((CropMenuItemListener) target).activity.binding.cropImageView.setFullImgCrop();
        }
    }
}
