package app.home;

import android.util.Pair;

import com.nornezo.lorvetix.activity.MainActivity;

public final class ResultHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final MainActivity activity;

    public final androidx.camera.core.impl.utils.e_2 callback;

    public ResultHandler(MainActivity mainActivity, androidx.camera.core.impl.utils.e_2 callback) {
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
