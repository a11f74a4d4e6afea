/*
 * Rx success consumer that ignores the emitted Pair and runs the callback unless the activity is
 * finishing; TaskRunnable uses it after a document update.
 */
package app.home;

import android.util.Pair;

import com.nornezo.lorvetix.activity.MainActivity;

public final class ResultHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final MainActivity activity;

    public final Runnable callback;

    public ResultHandler(MainActivity mainActivity, Runnable callback) {
        this.activity = mainActivity;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        Pair pair = (Pair) obj;
        if (this.activity.isFinishing()) {
            return;
        }
        this.callback.run();
    }
}
