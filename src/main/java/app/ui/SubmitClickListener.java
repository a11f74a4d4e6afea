/*
 * Click handler for a TimelineAdapter row that saves the row's Remark through DocumentRepository.
 * A RemarkInsertTask runs on the RxJava io scheduler, and the result goes on the Android main
 * thread to a DeleteObserver bound to the fragment taken from the adapter's listener.
 */
package app.ui;

import android.view.View;

import app.data.entity.Remark;
import app.scan.ui.DeleteObserver;
import app.scan.ui.ImageListFragment;
import com.applovin.impl.mediation.w_2;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.RemarkInsertTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SubmitClickListener implements View.OnClickListener {
    public final TimelineAdapter owner;
    public final Remark file;

    public SubmitClickListener(TimelineAdapter owner, Remark file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        w_2 handler = this.owner.listener;
        if (handler != null) {
            // The listener's stored object is cast to ImageListFragment; any other type throws
            // ClassCastException.
            ImageListFragment imageListFragment = (ImageListFragment) handler.a;
            DocumentRepository documentRepository = DocumentRepository.getInstance();
            Remark remark = this.file;
            // subscribeOn moves the insert onto the io scheduler, and observeOn delivers the
            // result back on the main thread, so DeleteObserver runs there.
            Observable.create(new RemarkInsertTask(documentRepository, remark)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteObserver(imageListFragment, remark));
        }
    }
}
