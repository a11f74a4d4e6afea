package com.nornezo.lorvetix.activity;

import android.util.Pair;

import app.rx.operators.AsyncTask2;
import rxcore.ValueObserver;
import rxdisposable.Disposable;

public final class EmitterObserver implements ValueObserver {
    public EmitterObserver(Object o) {
        this.emitter = o;
    }

    @Override
    public void onNext(Object value) {
        Pair pair = (Pair) value;
        ((AsyncTask2.Emitter) this.emitter).onNext(Boolean.valueOf(true));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        ((AsyncTask2.Emitter) this.emitter).onComplete();
    }

    @Override
    public void onError(Throwable e2) {
        ((AsyncTask2.Emitter) this.emitter).onError(e2);
    }

    public final Object emitter;
}
