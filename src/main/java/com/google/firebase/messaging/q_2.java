package com.google.firebase.messaging;

import com.nornezo.lorvetix.activity.CropMenuItemListener;
import com.nornezo.lorvetix.activity.OcrResultObserver;

/**
 * Merged lambda (target, kind). Kind 1: the corners could not be found, so the crop screen takes the whole image;
 * kind 2: the OCR screen closes after its error dialog.
 */
public final class q_2 implements Runnable {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((CropMenuItemListener) target).activity.binding.cropImageView.setFullImgCrop();
                return;
            default:
                ((OcrResultObserver) target).activity.finish();
        }
    }
}
