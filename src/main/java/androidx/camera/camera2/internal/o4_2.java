package androidx.camera.camera2.internal;

import android.view.View;

import com.nornezo.lorvetix.activity.OcrResultObserver;
import com.nornezo.lorvetix.activity.TakeOnePhotoCameraListener;

/**
 * Merged lambda (target, kind). Kind 3: the OCR screen closes after its "no text" dialog; kind 4: the zoom bar hides
 * again once the zoom has not changed for a while.
 */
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
            case 4: {
                TakeOnePhotoCameraListener listener = (TakeOnePhotoCameraListener) target;
                if (System.currentTimeMillis() - listener.activity.lastZoomTime >= 3000L) {
                    listener.activity.binding.zoomSeekBar.setVisibility(View.INVISIBLE);
                }
                return;
            }
            default:
                ((OcrResultObserver) target).activity.finish();
        }
    }
}
