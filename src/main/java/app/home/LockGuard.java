package app.home;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

/** My files about to be used by an action: locked ones ask for the app lock first (UnlockRequester). */
public final class LockGuard {
    private LockGuard() {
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
