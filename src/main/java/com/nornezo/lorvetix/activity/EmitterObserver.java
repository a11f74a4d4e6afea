/*
 * Bridges an upstream Observable into an ObservableEmitter. Each item becomes a true value, while
 * completion and errors pass straight through.
 */
package com.nornezo.lorvetix.activity;

import android.util.Pair;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EmitterObserver implements Observer<Object> {
    public EmitterObserver(Object o) {
        this.emitter = o;
    }

    @Override
    public void onNext(Object value) {
        // The cast throws ClassCastException for any item that is not an android.util.Pair.
        Pair pair = (Pair) value;
        ((ObservableEmitter<Boolean>) this.emitter).onNext(Boolean.valueOf(true));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        ((ObservableEmitter<?>) this.emitter).onComplete();
    }

    @Override
    public void onError(Throwable e2) {
        ((ObservableEmitter<?>) this.emitter).onError(e2);
    }

    /**
     * Held as Object and cast to ObservableEmitter at each call.
     */
    public final Object emitter;
}
