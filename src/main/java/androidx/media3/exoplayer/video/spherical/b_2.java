package androidx.media3.exoplayer.video.spherical;

import com.nornezo.lorvetix.activity.CropMenuItemListener2;

/** kind 2: the corners of the page could not be found, so the crop takes the whole image. */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((CropMenuItemListener2) target).activity.binding.cropLayout.cropImageView.setFullImgCrop();
        }
    }
}
