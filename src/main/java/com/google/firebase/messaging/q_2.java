package com.google.firebase.messaging;

import com.nornezo.lorvetix.activity.OcrResultObserver;

/** Merged lambda (target, kind); kind 2: the OCR screen closes after its error dialog. */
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
            default:
                ((OcrResultObserver) target).activity.finish();
        }
    }
}
