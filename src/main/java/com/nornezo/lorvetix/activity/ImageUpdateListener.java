/*
 * Input dialog callback for ManageImageActivity. It passes the entered text into an
 * androidx.media3.common.l0_2 object, builds a BatchDeleter over a one-item list holding the
 * image, and runs it as an Observable on the io scheduler. Each value it emits arrives on the main
 * thread and refreshes that image's adapter row. Cancelling the dialog does nothing.
 */
package com.nornezo.lorvetix.activity;

import java.util.ArrayList;

import com.nornezo.lorvetix.layer.data.core.BatchDeleter;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lib.util.DialogUtils;

import app.ui.ManageImageAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.data.entity.Image2;

public final class ImageUpdateListener implements DialogUtils.InputCallback {
    public final ManageImageActivity activity;
    public final Image2 item;

    public ImageUpdateListener(ManageImageActivity activity, Image2 item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onInput(MaterialDialog handle, String text) {
        DocumentRepository repository = DocumentRepository.getInstance();
        androidx.media3.common.l0_2 change = new androidx.media3.common.l0_2(text);
        // The list holds only this item, so the batch covers just one image.
        ArrayList<Image2> items = new ArrayList<>();
        items.add(item);
        BatchDeleter update = new BatchDeleter(repository, items, change);
        // Observable.create runs the BatchDeleter only when subscribed, so the work happens on the
        // io thread chosen below.
        Observable<Boolean> source = Observable.create(update);
        source.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onNext(Boolean aBoolean) {
                        ManageImageAdapter adapter = activity.adapter;
                        // The row is found by item when the value arrives, not from a stored
                        // position, so it follows the item if the list has shifted in the
                        // meantime.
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
    public final void onCancel(MaterialDialog handle) {

    }
}
