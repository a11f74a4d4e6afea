package androidx.fragment.app;

import android.app.Activity;

import java.util.List;

import app.home.LockGuard;
import io.reactivex.rxjava3.functions.Consumer;

/** Locked files picked for a task (kind 1: the PDF tab's merge): once the app lock is passed, they go on. */
public final class e_2 implements Runnable {
    public final Activity activity;
    public final List items;
    public final int kind;
    public final Consumer onDone;

    public e_2(Activity activity, List items, int kind, Consumer onDone) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        LockGuard.proceed(activity, new java.util.ArrayList(items), onDone);
    }
}
