package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.BatchDeleter;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lib.util.DialogUtils;
import java.util.ArrayList;
import dialog.AlertDialogHandle;
import disposables.Disposable;
import app.data.entity.Image2;
import mainthread.MainScheduler;
import app.rx.operators.AsyncTask2;
import reactive.Scheduler;
import reactive.SingleObserver;
import reactive.ValueObserver;
import schedulers.IoScheduler;

public final class RenameDialogCallback implements DialogUtils.InputCallback
{
    public final ImageActivity activity;

    public RenameDialogCallback(ImageActivity imageActivity)
    {
        activity = imageActivity;
    }

    @Override
    public final void onCancel(AlertDialogHandle dialogHandle)
    {
    }

    @Override
    public final void onInput(AlertDialogHandle dialogHandle, String newName)
    {
        Image2 image = this.activity.currentImage;
        DocumentRepository repo = DocumentRepository.getInstance();
        NameAssigner nameAssigner = new NameAssigner(newName);
        ArrayList list = new ArrayList();
        list.add(image);

        BatchDeleter repoTask = new BatchDeleter(repo, list, nameAssigner);
        Scheduler ioScheduler = IoScheduler.IO;
        SingleObserver asyncTaskSingle = new AsyncTask2<>(repoTask);
        ImageActivity imageActivity = this.activity;
        asyncTaskSingle.subscribeOn(ioScheduler).subscribeOn(ioScheduler).observeOn(MainScheduler.mainThread()).subscribe(new ValueObserver()
        {
            ImageActivity _imageActivity = imageActivity;

            @Override
            public final void onValue(Object result)
            {
                Boolean updated = (Boolean)result;
                ImageActivity imageActivity = _imageActivity;
                int i = ImageActivity.INITIAL_STATE;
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
                int i = ImageActivity.INITIAL_STATE;
                imageActivity.refresh();
            }
        });
    }

    public static final class NameAssigner implements DocumentRepository.Updater<Image2>
    {
        public final String name;

        public NameAssigner(String n)
        {
            name = n;
        }

        @Override
        public final void update(Image2 imageItem)
        {
            imageItem.title = name;
        }
    }
}
