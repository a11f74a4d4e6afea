/*
 * Exports the captured items through the file repository with a dramerex.n_2 object as the second
 * argument. On success the result goes to a RefreshCallback that wraps a RefreshItemRunnable for
 * the captured position. Unlike BatchExportTask, there is no empty-list check and no error toast.
 */
package app.scan.ui;

import java.util.ArrayList;

import app.home.RefreshCallback;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class CloudSyncTask implements Runnable {

    public final ItemRef task;
    public final ArrayList items;
    public final int position;

    public CloudSyncTask(ItemRef task, ArrayList items, int position) {
        this.task = task;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        ItemRef t = task;
        MyFileFragment self = t.fragment;
        self.getActivity();
        RefreshItemRunnable onDone = new RefreshItemRunnable(t, position);
        var exportOptions = new dramerex.n_2();
        var future = FileRepository.getInstance().exportFiles(items, exportOptions);
        RefreshCallback succ = new RefreshCallback(onDone);
        // Results are observed on the main thread; Functions.ON_ERROR_MISSING means a failed
        // export is passed to RxJava's global error handler instead of being shown to the user.
        future.observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver<>(succ, Functions.ON_ERROR_MISSING));
    }
}
