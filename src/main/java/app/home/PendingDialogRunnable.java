/*
 * Lock gate applied before acting on a list of MyFile items. If any item is locked, an unlock is
 * requested through the callback with a c_2 built from the activity, the items and the completion
 * consumer; otherwise LockGuard.proceed runs at once with those same three values.
 */
package app.home;

import android.app.Activity;

import app.data.entity.MyFile;

import java.util.ArrayList;

public final class PendingDialogRunnable implements Runnable {
    public final Activity activity;
    public final LockGuard.UnlockRequester callback;
    public final io.reactivex.rxjava3.functions.Consumer onDone;
    public final ArrayList items;

    public PendingDialogRunnable(ArrayList arrayList, LockGuard.UnlockRequester callback, Activity activity, io.reactivex.rxjava3.functions.Consumer onDone) {
        this.items = arrayList;
        this.callback = callback;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        boolean hasLocked = false;
        // Every element must be a MyFile. The scan does not stop at the first locked item, and an
        // empty list goes straight to proceed.
        for (Object item : this.items) {
            if (((MyFile) item).locked == 1) {
                hasLocked = true;
            }
        }
        Activity activity = this.activity;
        io.reactivex.rxjava3.functions.Consumer onDone = this.onDone;
        // Locked items have to be unlocked before going on.
        if (hasLocked) {
            androidx.fragment.app.c_2 unlockAction = new androidx.fragment.app.c_2(activity, this.items, 1, onDone);
            this.callback.requestUnlock(unlockAction);
        } else {
            LockGuard.proceed(activity, this.items, onDone);
        }
    }
}
