package dramerex;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.activity.CropActivity;
import com.nornezo.lorvetix.activity.CropOrDialogTask;

import io.reactivex.rxjava3.functions.Consumer;
import me.pqpo.smartcropperlib.SmartCropper;

/** Finds a page's four corners in the bitmap (SmartCropper), then, on the main thread, hides the HUD and hands them on. */
public final class kn0 implements Runnable {
    public final BaseActivity activity;
    public final Bitmap bitmap;
    public final Consumer<Point[]> onDetected;
    public final Runnable onError;

    public kn0(BaseActivity activity, Bitmap bitmap, Consumer<Point[]> onDetected, Runnable onError) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.onDetected = onDetected;
        this.onError = onError;
    }

    @Override
    public void run() {
        Point[] points;
        try {
            points = SmartCropper.scan(bitmap);
        } catch (Throwable t) {
            t.printStackTrace();
            activity.runOnUiThread(() -> {
                activity.hideLoading();
                onError.run();
            });
            return;
        }
        if (activity instanceof CropActivity) {
            activity.runOnUiThread(new CropOrDialogTask(0, points, activity, onDetected));
            return;
        }
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            try {
                onDetected.accept(points);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
