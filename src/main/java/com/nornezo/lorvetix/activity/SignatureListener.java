package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.DataRepository;
import com.nornezo.lorvetix.layer.data.core.SignatureUpdate;
import com.nornezo.lib.util.DialogUtils;

import app.rx.operators.AsyncTask2;
import dialog.AlertDialogHandle;
import disposal.Disposable;
import app.data.entity.Signature;
import mainthread.MainThread;
import reactive.Source;
import reactive.TaskScheduler;
import reactive.ValueObserver;
import scheduling.SchedulerPool;

public final class SignatureListener implements DialogUtils.InputCallback {
    public final ManageSignatureActivity activity;
    public final Signature signature;
    public final int position;

    public SignatureListener(ManageSignatureActivity activity, Signature signature, int position) {
        this.activity = activity;
        this.signature = signature;
        this.position = position;
    }

    @Override
    public final void onInput(AlertDialogHandle handler, String input) {
        signature.title = input;
        DataRepository repository = DataRepository.getInstance();
        SignatureUpdate update = new SignatureUpdate(repository, signature);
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
                        activity.adapter.notifyItemChanged(position);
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
    public final void onCancel(AlertDialogHandle handler) {

    }
}
