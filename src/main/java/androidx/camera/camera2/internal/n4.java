package androidx.camera.camera2.internal;

import com.nornezo.lorvetix.activity.CropImageTarget;

/** kind 5: no corners were found in the image loaded on the crop screen, so the crop takes the whole image. */
public final class n4 implements Runnable {
    public final Object target;
    public final int kind;

    public n4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((CropImageTarget) target).activity.binding.cropView.setFullImgCrop();
        }
    }
}
