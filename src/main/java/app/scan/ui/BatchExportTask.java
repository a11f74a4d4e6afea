/*
 * Exports a list of items through the file repository and, once the export succeeds, passes the
 * result to a ListRunnable that wraps a NotifyItemChangedRunnable for the captured position. An
 * empty list starts no export and only shows a toast. A failed export shows an error toast.
 * Results are delivered on the Android main thread.
 */
package app.scan.ui;

import androidx.fragment.app.FragmentActivity;

import app.home.Ed25519PublicKeyManager;
import app.home.ListRunnable;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import toast.ToastUtil;

import java.util.ArrayList;

public final class BatchExportTask implements Runnable {

    public final ItemRef task;
    public final ArrayList items;
    public final int position;

    public BatchExportTask(ItemRef task, ArrayList items, int position) {
        this.task = task;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        ItemRef t = task;
        MyFileFragment self = t.fragment;
        FragmentActivity activity = self.getActivity();
        NotifyItemChangedRunnable onDone = new NotifyItemChangedRunnable(t, position);
        ArrayList selected = items;
        // With an empty selection no export starts and onDone never runs; the user sees the a4h
        // message instead.
        if (selected.size() == 0) {
            ToastUtil.makeTextFromRes(R.string.a4h, activity, 0).show();
        } else {
            var publicKeyManager = new Ed25519PublicKeyManager();
            var future = FileRepository.getInstance().exportFiles(selected, publicKeyManager);
            ListRunnable succ = new ListRunnable(onDone);
            // observeOn moves delivery to the main thread before subscribing, so both the success
            // runnable and the error toast run where the activity's views may be touched.
            future.observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<>(succ, error -> ToastUtil.showError(activity, R.string.x_).show()));
        }
    }
}
