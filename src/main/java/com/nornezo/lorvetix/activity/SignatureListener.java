/*
 * Input dialog callback for ManageSignatureActivity that renames one signature. The new title is
 * written into the Signature object at once. SignatureUpdate then persists it through
 * DataRepository on the io scheduler, and each emitted value refreshes the adapter row at the
 * stored position on the main thread.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.DataRepository;
import com.nornezo.lorvetix.layer.data.core.SignatureUpdate;
import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.data.entity.Signature;

public final class SignatureListener implements DialogUtils.InputCallback {
    public final ManageSignatureActivity activity;
    public final Signature signature;
    /**
     * Adapter position taken when the listener was built; the refresh uses it as it is, so it
     * points at the right row only if the list has not shifted since.
     */
    public final int position;

    public SignatureListener(ManageSignatureActivity activity, Signature signature, int position) {
        this.activity = activity;
        this.signature = signature;
        this.position = position;
    }

    @Override
    public final void onInput(MaterialDialog handler, String input) {
        // The shared object is changed before persisting, so the adapter already holds the new
        // title when the row is redrawn.
        signature.title = input;
        DataRepository repository = DataRepository.getInstance();
        SignatureUpdate update = new SignatureUpdate(repository, signature);
        // create holds back SignatureUpdate until subscription, so it runs on the io scheduler set
        // below.
        Observable<Boolean> source = Observable.create(update);
        Scheduler background = Schedulers.io();
        source.subscribeOn(background)
                .subscribeOn(background)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onNext(Boolean aBoolean) {
                        // observeOn delivers this on the main thread, where RecyclerView adapter
                        // notifications must be made.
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
    public final void onCancel(MaterialDialog handler) {

    }
}
