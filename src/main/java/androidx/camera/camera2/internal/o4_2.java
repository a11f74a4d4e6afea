package androidx.camera.camera2.internal;

import com.nornezo.lorvetix.activity.OcrResultObserver;

/** Merged lambda (target, kind); kind 3: the OCR screen closes after its "no text" dialog. */
public final class o4_2 implements Runnable {
    public final Object target;
    public final int kind;

    public o4_2(Object target, int kind) {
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
