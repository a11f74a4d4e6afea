/*
 * Logs a click, runs the host activity's startup task, then runs a PdfCompressor for one MyFile as
 * the source of an RxJava Observable. The compressor is built from the repository singleton and
 * the file. Its work runs on the io scheduler, and its emissions reach a DurationSubscriber on the
 * main thread. That subscriber holds the fragment, activity, file and position.
 */
package app.scan.ui;

import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.Observable;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lorvetix.layer.data.core.PdfCompressor;
import com.nornezo.lib.util.MiscUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ItemLoadTask implements Runnable {

    public final ItemRef task;
    public final MyFile file;
    public final int position;

    public ItemLoadTask(ItemRef task, MyFile file, int position) {
        this.task = task;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void run() {
        ItemRef t = task;
        MyFileFragment self = t.fragment;
        MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // The cast requires the fragment to be hosted by a BaseActivity; any other host throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) self.getActivity();
        // Runs synchronously on the calling thread, before the observable is built.
        activity.runStartupTask();
        PdfCompressor op = new PdfCompressor(FileRepository.getInstance(), file);
        // Observable.create defers the compressor until subscribe, and subscribeOn(io) keeps that
        // work off the main thread.
        Observable.create(op)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DurationSubscriber(self, activity, file, position));
    }
}
