package com.nornezo.lorvetix.activity;

import java.util.ArrayList;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.ImageBatchUpdate;
import com.nornezo.lib.util.DialogUtils;

import app.ui.ManageImageAdapter;
import app.rx.operators.AsyncTask2;
import dialog.AlertDialogHandle;
import disposal.Disposable;
import app.data.entity.Image2;
import mainthread.MainThread;
import reactive.Source;
import reactive.TaskScheduler;
import reactive.ValueObserver;
import scheduling.SchedulerPool;

public final class ImageUpdateListener implements DialogUtils.InputCallback {
    public final ManageImageActivity activity;
    public final Image2 item;

    public ImageUpdateListener(ManageImageActivity activity, Image2 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onInput(AlertDialogHandle handle, String text) {
        DocumentRepository repository = DocumentRepository.getInstance();
        androidx.media3.common.l0_2 change = new androidx.media3.common.l0_2(text);
        ArrayList<Image2> items = new ArrayList<>();
        items.add(item);
        ImageBatchUpdate update = new ImageBatchUpdate(repository, items, change);
        Source source = new AsyncTask2<>(update);
        TaskScheduler background = SchedulerPool.background;
        source.subscribeOn(background)
                .subscribeOn(background)
                .observeOn(MainThread.scheduler())
                .subscribe(new ValueObserver<Boolean>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onNext(Boolean aBoolean) {
                        ManageImageAdapter adapter = activity.adapter;
                        adapter.notifyItemChanged(adapter.indexOf(item));
                    }

                    @Override
                    public final void onError(Throwable error) {

                    }

                    @Override
                    public final void onComplete() {

                    }
                });
    }

    @Override
    public final void onCancel(AlertDialogHandle handle) {

    }
}
