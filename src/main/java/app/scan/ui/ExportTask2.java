/*
 * A Runnable that starts background work on a list of items. It builds a DeleteItemCallback for
 * the item at position and wraps it in a ResultCallback. It then hands a PendingDialogRunnable,
 * holding the items, that callback and the host MainActivity, to MiscUtil.executeAsync.
 */
package app.scan.ui;

import app.data.entity.MyFile;
import app.home.PendingDialogRunnable;
import app.home.ResultCallback;
import com.nornezo.lorvetix.activity.MainActivity;
import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;

public final class ExportTask2 implements Runnable {
    public final ItemRef fragment;
    public final ArrayList items;
    public final MyFile callback;
    public final int position;

    public ExportTask2(ItemRef fragment, ArrayList items, MyFile callback, int position) {
        this.fragment = fragment;
        this.items = items;
        this.callback = callback;
        this.position = position;
    }

    public void run() {
        ItemRef fragment = this.fragment;
        // The fragment must be attached to a MainActivity when this runs; otherwise getActivity
        // returns null or the cast fails.
        MainActivity activity = (MainActivity) fragment.fragment.getActivity();
        ArrayList items = this.items;
        DeleteItemCallback callback = new DeleteItemCallback(fragment, items, this.callback, this.position);
        androidx.media3.exoplayer.analytics.b_2 cts = new androidx.media3.exoplayer.analytics.b_2(activity);
        MiscUtil.executeAsync(new PendingDialogRunnable(items, new ResultCallback(callback, 0), activity, cts));
    }
}
