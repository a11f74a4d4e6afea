package callbacks;

import android.graphics.Point;

import com.nornezo.lorvetix.activity.CropActivity;
import com.nornezo.lorvetix.activity.CropImageTarget;

import io.reactivex.rxjava3.functions.Consumer;

/** kind 1: the corners found in the image just loaded on the crop screen: set and kept. */
public final class CropResultCallback implements Consumer<Point[]> {
    public final Object target;
    public final int kind;

    public CropResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Point[] points) {
        if (kind == 1) {
            CropActivity activity = ((CropImageTarget) target).activity;
            activity.binding.cropView.setCropPoints(points);
            CropActivity.refreshCropState(activity);
        }
    }
}
