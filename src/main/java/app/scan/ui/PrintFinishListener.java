/*
 * Prints pages one at a time by chaining callbacks. When a page finishes, its bitmap is recycled
 * and a DecodeBitmapRunnable is scheduled for the next index with the same PrintHelper. This only
 * happens while the fragment is added and the activity is not finishing.
 */
package app.scan.ui;

import android.graphics.Bitmap;

import androidx.print.PrintHelper;

import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lib.util.MiscUtil;

import java.util.List;

public final class PrintFinishListener implements PrintHelper.OnPrintFinishCallback {

    public final Bitmap bitmap;
    public final int index;
    public final MainFragment fragment;
    public final MainActivity activity;
    public final PrintHelper printHelper;
    public final List pages;

    public PrintFinishListener(int index, Bitmap bitmap, PrintHelper printHelper, MainActivity activity, List pages, MainFragment fragment) {
        this.bitmap = bitmap;
        this.fragment = fragment;
        this.activity = activity;
        this.printHelper = printHelper;
        this.pages = pages;
        this.index = index;
    }

    @Override
    public void onFinish() {
        bitmap.recycle();
        // With three pages and index 2, nextIdx is 3 and the chain stops; with index 0, page 1 is
        // decoded next.
        int nextIdx = index + 1;
        if (nextIdx < pages.size() && fragment.isAdded() && !activity.isFinishing()) {
            MiscUtil.executeAsync(new DecodeBitmapRunnable(pages, nextIdx, activity, fragment, printHelper));
        }
    }
}
