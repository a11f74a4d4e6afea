/*
 * Input-dialog callback that renames the image shown in ImageActivity. On input it wraps the image
 * in a one-item list and gives that list, with a NameAssigner, to BatchDeleter, which runs as an
 * Observable on the IO scheduler. The activity refreshes on the main thread whether a result
 * arrives or an error occurs. Cancel does nothing.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.BatchDeleter;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lib.util.DialogUtils;
import java.util.ArrayList;
import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.data.entity.Image2;

public final class RenameDialogCallback implements DialogUtils.InputCallback
{
    public final ImageActivity activity;

    public RenameDialogCallback(ImageActivity imageActivity)
    {
        activity = imageActivity;
    }

    @Override
    public final void onCancel(MaterialDialog dialogHandle)
    {
    }

    @Override
    public final void onInput(MaterialDialog dialogHandle, String newName)
    {
        Image2 image = this.activity.image;
        DocumentRepository repo = DocumentRepository.getInstance();
        NameAssigner nameAssigner = new NameAssigner(newName);
        // BatchDeleter takes a list, so the single image is wrapped in one.
        ArrayList list = new ArrayList();
        list.add(image);

        BatchDeleter repoTask = new BatchDeleter(repo, list, nameAssigner);
        Scheduler ioScheduler = Schedulers.io();
        Observable<Boolean> asyncTaskSingle = Observable.create(repoTask);
        ImageActivity imageActivity = this.activity;
        // Results are observed on the main thread, where the activity's refresh is called.
        asyncTaskSingle.subscribeOn(ioScheduler).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>()
        {
            ImageActivity _imageActivity = imageActivity;

            @Override
            public final void onNext(Object result)
            {
                Boolean updated = (Boolean)result;
                ImageActivity imageActivity = _imageActivity;
                // refresh runs for every emitted value, whether true or false.
                imageActivity.refresh();
            }

            @Override
            public final void onComplete()
            {
            }

            @Override
            public void onSubscribe(Disposable s)
            {}

            @Override
            public void onError(Throwable throwable)
            {
                ImageActivity imageActivity = _imageActivity;
                // An error also refreshes the activity, so the screen shows whatever state the
                // repository kept.
                imageActivity.refresh();
            }
        });
    }

    /**
     * Callback the repository applies to an image; it sets the title to the entered name. Nothing
     * here checks the name, so an empty string is stored as is.
     */
    public static final class NameAssigner implements DocumentRepository.Callback<Image2>
    {
        public final String name;

        public NameAssigner(String n)
        {
            name = n;
        }

        @Override
        public final void onResult(Image2 imageItem)
        {
            imageItem.title = name;
        }
    }
}
