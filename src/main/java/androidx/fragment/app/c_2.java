package androidx.fragment.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.nornezo.lorvetix.activity.CropActivity;

import app.home.LockGuard;

import dramerex.kn0;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

/** kind 1: my files unlocked go on to their action; otherwise the crop screen's corner detection: the same work as the newer crop screen's (kn0). */
public final class c_2 implements Runnable {
    public final CropActivity activity;
    public final Bitmap bitmap;
    public final Consumer<Point[]> onDetected;
    public final Runnable onError;

    // kind 1: my files unlocked, handed on to their action (LockGuard.proceed).
    public Activity host;
    public ArrayList items;
    public int kind;
    public Consumer onReady;

    public c_2(Activity host, ArrayList items, int kind, Consumer onReady) {
        this(null, null, null, null);
        this.host = host;
        this.items = items;
        this.kind = kind;
        this.onReady = onReady;
    }

    public c_2(CropActivity activity, Bitmap bitmap, Consumer<Point[]> onDetected, Runnable onError) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.onDetected = onDetected;
        this.onError = onError;
    }

    @Override
    public void run() {
        if (kind == 1) {
            LockGuard.proceed(host, items, onReady);
            return;
        }
        new kn0(activity, bitmap, onDetected, onError).run();
    }
}
