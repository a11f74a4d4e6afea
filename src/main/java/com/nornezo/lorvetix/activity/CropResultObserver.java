/*
 * Plays two roles, depending on what target holds: as an RxJava Consumer it closes CropActivity
 * and returns its crop result, and as an Observer it relays each OCR result, completion and error
 * into an ObservableEmitter.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;

import com.nornezo.lib.net.GoogleOcrResult;

import app.util.text.StringDecoder;

public final class CropResultObserver implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.core.Observer<Object> {
    public final Object target;

    public CropResultObserver(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object value) throws Throwable {
        // The Boolean is cast but does not change the outcome; the result code is always -1,
        // Activity.RESULT_OK.
        Boolean success = (Boolean) value;
        CropActivity a = (CropActivity) target;
        a.hideProgress();
        Intent intent = new Intent();
        // The crop result goes back to the caller as an extra on the result intent.
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), a.cropResult);
        a.setResult(-1, intent);
        a.finish();
    }

    @Override
    public void onNext(Object value) {
        GoogleOcrResult result = (GoogleOcrResult) value;
        ((io.reactivex.rxjava3.core.ObservableEmitter<Object>) this.target).onNext(result);
    }

    /**
     * No disposable is kept, so this observer has no way to cancel the upstream.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {

    }

    @Override
    public void onComplete() {
        ((io.reactivex.rxjava3.core.ObservableEmitter<?>) this.target).onComplete();
    }

    @Override
    public void onError(Throwable error) {
        ((io.reactivex.rxjava3.core.ObservableEmitter<?>) this.target).onError(error);
    }
}
