/*
 * UI-thread half of the print flow started by DecodeBitmapRunnable. If the batch fragment is still
 * added and the activity is not finishing, it hides loading. It then either reports a failed
 * decode with an event and a toast, or hands the bitmap to PrintHelper with a PrintFinishCallback
 * built from the same state. Otherwise it only recycles the bitmap.
 */
package app.scan.ui;

import dramerex.p8_2;

import android.graphics.Bitmap;

import androidx.print.PrintHelper;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lib.util.MiscUtil;

import app.data.entity.Image2;
import app.util.ToastUtil;
import app.util.text.StringDecoder;

import java.util.List;

public final class PrintBitmapRunnable implements Runnable {
    public final BatchFragment fragment;
    public final MainActivity activity;
    public final PrintHelper printHelper;
    public final List list;
    public final int index;
    public final Bitmap bitmap;

    public PrintBitmapRunnable(int i, Bitmap bitmap, PrintHelper printHelper, MainActivity mainActivity, List list, BatchFragment batchFragment) {
        this.fragment = batchFragment;
        this.activity = mainActivity;
        this.printHelper = printHelper;
        this.list = list;
        this.index = i;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        BatchFragment batchFragment = this.fragment;
        if (batchFragment.isAdded()) {
            if (!this.activity.isFinishing()) {
                MainActivity mainActivity = this.activity;
                mainActivity.hideLoading();
                List list = this.list;
                int i = this.index;
                Bitmap bitmap = this.bitmap;
                // A null bitmap means decoding threw on the background thread. The path is read
                // again from the list at the same index for the log entry.
                if (bitmap == null) {
                    MiscUtil.logEvent(StringDecoder.xorDecode(new byte[] {}, new byte[] {}), StringDecoder.xorDecode(new byte[] {}, new byte[] {}), p8_2.a("print_decode:", ((Image2) list.get(i)).path));
                    ToastUtil.makeText(R.string.kv, mainActivity.getApplicationContext(), 0).show();
                } else {
                    // The bitmap is not recycled here. It and the rest of the state go to
                    // PrintFinishCallback, which PrintHelper calls once the print job finishes.
                    this.printHelper.printBitmap(batchFragment.getString(R.string.bb), bitmap, new PrintFinishCallback(i, bitmap, this.printHelper, mainActivity, list, batchFragment));
                }
                return;
            }
        }
        // The screen is gone, so the decoded bitmap is no longer needed
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
    }
}
