package androidx.fragment.app;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.nornezo.lorvetix.activity.CropActivity;

import dramerex.kn0;
import io.reactivex.rxjava3.functions.Consumer;

/** The crop screen's corner detection: the same work as the newer crop screen's (kn0). */
public final class c_2 implements Runnable {
    public final CropActivity activity;
    public final Bitmap bitmap;
    public final Consumer<Point[]> onDetected;
    public final Runnable onError;

    public c_2(CropActivity activity, Bitmap bitmap, Consumer<Point[]> onDetected, Runnable onError) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.onDetected = onDetected;
        this.onError = onError;
    }

    @Override
    public void run() {
        new kn0(activity, bitmap, onDetected, onError).run();
    }
}
