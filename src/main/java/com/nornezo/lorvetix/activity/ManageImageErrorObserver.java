/*
 * Reacts to a background image operation on the manage screen. Any emitted value, true or false,
 * reloads the images; an error shows a short toast instead.
 */
package com.nornezo.lorvetix.activity;

import android.content.Context;

import com.nornezo.lorvetix.R;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import toast.ToastUtil;

public final class ManageImageErrorObserver implements Observer<Object> {

    public final ManageImageActivity activity;

    public ManageImageErrorObserver(ManageImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object value) {
        Boolean result = (Boolean) value;
        this.activity.reloadImages();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        Context context = this.activity.getApplicationContext();
        // The error itself is neither logged nor shown; only the fixed message appears.
        ToastUtil.make(context, 0, this.activity.getString(R.string.fd)).show();
    }
}
