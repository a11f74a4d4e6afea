package androidx.camera.camera2.internal;

import android.graphics.Bitmap;

import com.nornezo.lorvetix.activity.CropActivity;

/** kind 4: the rotated image replaces the one on the crop screen (its kept corners no longer fit). */
public final class g implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public g(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            CropActivity activity = (CropActivity) target;
            activity.sourceBitmap = (Bitmap) value;
            activity.binding.cropImageView.setImageToCrop(activity.sourceBitmap);
            activity.binding.cropImageView.setFullImgCrop();
            activity.detectedPoints.clear();
        }
    }
}
