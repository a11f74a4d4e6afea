package app.home;

import android.app.Activity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/** Files that pass the app lock (or need none) go on to their task on the main thread. */
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

/** My files about to be used by an action: locked ones ask for the app lock first (UnlockRequester). */
public final class LockGuard {
    private LockGuard() {
    }

    /** A screen that asks for the app lock before a task runs. */
    public interface UnlockRequester {
        void requestUnlock(Runnable runnable);
    }

    public static void proceed(Activity activity, List items, Consumer onDone) {
        activity.runOnUiThread(() -> {
            try {
                onDone.accept(items);
            } catch (Throwable t) {
                t.printStackTrace();
    }

    public interface UnlockRequester {
        void requestUnlock(Runnable action);
    }

    /** Hands the files to the action, on the main thread. */
    public static void proceed(Activity activity, ArrayList items, Consumer onDone) {
        activity.runOnUiThread(() -> {
            try {
                onDone.accept(items);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
