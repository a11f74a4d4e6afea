package com.nornezo.lorvetix.storage;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test helpers: runs a data-layer task as the screens do (off the main thread), makes image files, records events. */
public final class Store {
    final List<Object> events = new ArrayList<>();

    Store() {
        com.nornezo.lorvetix.ads.Ads.freshBus();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        events.add(event);
    }

    /** The events delivered to the main thread so far, of one type. */
    <T> List<T> events(Class<T> type) {
        ShadowLooper.idleMainLooper();
        List<T> found = new ArrayList<>();
        for (Object event : events) {
            if (type.isInstance(event)) {
                found.add(type.cast(event));
            }
        }
        return found;
    }

    void close() {
        EventBus.getDefault().unregister(this);
    }

    static <T> T run(ObservableOnSubscribe<T> task) {
        return Observable.create(task).subscribeOn(Schedulers.io()).blockingFirst();
    }

    static <T> T io(Callable<T> call) {
        return Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet();
    }

    static String image(String name) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.getAbsolutePath();
    }
}
