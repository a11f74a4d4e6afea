package com.nornezo.lorvetix.activity;

import android.util.Pair;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for Pair results. On success passes the Pair to an optional
 * consumer, printing anything it throws. On error prints the stack trace and
 * runs an optional fallback Runnable.
 */
public final class PairResultObserver implements Observer<Object> {

    public final io.reactivex.rxjava3.functions.Consumer consumer;
    public final Runnable fallback;

    public PairResultObserver(io.reactivex.rxjava3.functions.Consumer consumer, Runnable fallback) {
        this.consumer = consumer;
        this.fallback = fallback;
    }

    @Override
    public final void onNext(Object value) {
        Pair pair = (Pair) value;
        io.reactivex.rxjava3.functions.Consumer consumer = this.consumer;
        if (consumer != null) {
            try {
                consumer.accept(pair);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable t) {
        t.printStackTrace();
        Runnable runnable = this.fallback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
