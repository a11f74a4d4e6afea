/*
 * Background half of a print flow. It decodes the image file at the given list position into a
 * bitmap, then posts a PrintBitmapRunnable to the activity's UI thread with the same list, index,
 * helper and fragment. A decode failure is logged as an event and turned into a null bitmap, which
 * the UI-thread step treats as the error case.
 */
package app.scan.ui;

import dramerex.h8_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.print.PrintHelper;

import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lib.util.MiscUtil;

import app.data.entity.Image2;
import app.util.text.StringDecoder;

import java.util.List;

public final class DecodeBitmapRunnable implements Runnable {
    public final List list;
    public final int index;
    public final MainActivity activity;
    public final BatchFragment fragment;
    public final PrintHelper printHelper;

    public DecodeBitmapRunnable(List list, int i, MainActivity mainActivity, BatchFragment batchFragment, PrintHelper printHelper) {
        this.list = list;
        this.index = i;
        this.activity = mainActivity;
        this.fragment = batchFragment;
        this.printHelper = printHelper;
    }

    @Override
    public final void run() {
        List list = this.list;
        int i = this.index;
        String str = ((Image2) list.get(i)).path;
        Bitmap bitmap;
        // Any Throwable is caught, including an error thrown while decoding a large image, so the
        // UI step below is still posted.
        try {
            bitmap = BitmapFactory.decodeFile(str);
        } catch (Throwable th) {
            Object[] params = new Object[2];
            th.printStackTrace();
            String eventName = StringDecoder.xorDecode(new byte[] {}, new byte[] {});
            params[0] = StringDecoder.xorDecode(new byte[] {}, new byte[] {});
            params[1] = h8_2.b("print_decode:", str, ":", th.getMessage());
            MiscUtil.logEvent(eventName, params);
            bitmap = null;
        }
        // This is posted on both the success and the failure path, so the UI side can hide loading
        // and either print or report the failure.
        this.activity.runOnUiThread(new PrintBitmapRunnable(i, bitmap, this.printHelper, this.activity, list, this.fragment));
    }
}
