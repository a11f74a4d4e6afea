package androidx.media3.exoplayer.audio;

import android.graphics.Bitmap;
import android.view.View;

import com.nornezo.lorvetix.activity.CropActivity;

import dramerex.kn0;

/** Merged lambda (target, bitmap, kind); kind 1: the crop screen's scan (ScanStartClickListener 0): the page's corners
 * are found (kn0) and set on the crop view, and the scan animation stops. */
public final class f implements Runnable {
    public final Object target;
    public final Bitmap bitmap;
    public final int kind;

    public f(Object target, Bitmap bitmap, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                CropActivity activity = (CropActivity) target;
                new kn0(activity, bitmap, points -> {
                    stopScan(activity);
                    activity.binding.cropView.setCropPoints(points);
                    CropActivity.refreshCropState(activity);
                }, () -> stopScan(activity)).run();
        }
    }

    private static void stopScan(CropActivity activity) {
        activity.binding.scanView.stopAnimation();
        activity.binding.scanView.scanMode = 0;
        activity.binding.scanView.setVisibility(View.GONE);
    }
}
