package androidx.camera.core.processing.concurrent;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.nornezo.lorvetix.R;

import app.curves.ActionRunnable;
import app.curves.CurvesDialogFragment;
import app.scan.ui.ToolbarMenuListener;
import toast.ToastUtil;

/**
 * Kind 1: the curves dialog's histograms (luminance, red, green, blue) of its image, then shown on the main thread.
 * Kind 4: the my-files menu's import refused the storage permission (R8 placed it in this package): told so.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            ToastUtil.makeText(R.string.qd, ((ToolbarMenuListener) target).fragment.getActivity(), 0).show();
            return;
        }
        CurvesDialogFragment fragment = (CurvesDialogFragment) target;
        Bitmap bitmap = fragment.sourceBitmap;
        int[] luminance = new int[256], red = new int[256], green = new int[256], blue = new int[256];
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int p : pixels) {
                int r = p >> 16 & 0xff, g = p >> 8 & 0xff, b = p & 0xff;
                red[r]++;
                green[g]++;
                blue[b]++;
                luminance[(r * 299 + g * 587 + b * 114) / 1000]++;
            }
        }
        fragment.channelPixelsA = luminance;
        fragment.channelPixelsB = red;
        fragment.channelPixelsC = green;
        fragment.channelPixelsD = blue;
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(fragment, 0));
    }
}
