/*
 * Takes an item kind and image path pair from the signature screen and shows a progress HUD. When
 * the path is non-empty, it builds an image save source and runs it through an observable chain.
 * ResultObserver receives the result together with the HUD. A null pair does nothing.
 */
package com.nornezo.lorvetix.activity;

import android.text.TextUtils;
import android.util.Pair;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.layer.data.core.ItemKind;

import mainthread.MainScheduler;
import app.rx.operators.AsyncTask2;
import rx.Observable;
import schedulers.Scheduler;
import threading.IoScheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class SignatureResultConsumer implements Consumer {

    public final SignatureActivity activity;

    public SignatureResultConsumer(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object v) {
        Pair result = (Pair) v;
        if (result == null) return;
        SignatureActivity activity = this.activity;
        // The HUD is configured and shown before the path is checked.
        com.kaopiz.kprogresshud.c_2 hud = com.kaopiz.kprogresshud.c_2.a(activity);
        hud.f();
        hud.e(activity.getString(R.string.a43));
        hud.d(activity.getString(R.string.pl));
        hud.c(true);
        hud.f = 2;
        hud.b = 0.5f;
        hud.g();
        // first is unboxed to an int, so a null kind throws NullPointerException.
        int itemType = (Integer) result.first;
        String imagePath = (String) result.second;
        if (!TextUtils.isEmpty(imagePath)) {
            // The raw int is mapped back to an ItemKind before the save source is built.
            ItemKind itemType2 = ItemKind.fromValue(itemType);
            ImageSaveSubscriber observable = new ImageSaveSubscriber(itemType2, imagePath);
            AsyncTask2 observable2 = new AsyncTask2(observable);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            Scheduler scheduler = IoScheduler.delayScheduler;
            // These checks throw NullPointerException with their messages before anything is
            // subscribed.
            Objects.requireNonNull(timeUnit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // The chain subscribes on IoScheduler.ioScheduler and observes on the main scheduler,
            // where ResultObserver is called.
            new Observable(observable2, scheduler).subscribeOn(IoScheduler.ioScheduler).observeOn(MainScheduler.mainThread()).subscribe(new ResultObserver(activity, hud));
        }
    }
}
