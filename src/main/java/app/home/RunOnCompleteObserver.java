package app.home;

import dramerex.oy1;

import com.applovin.impl.fa_2;

public final class RunOnCompleteObserver extends oy1 {
    public final fa_2 task;

    public RunOnCompleteObserver(fa_2 callback) {
        this.task = callback;
    }

    @Override
    public final void c(Object obj) {
        Boolean value = (Boolean) obj;
        this.task.run();
    }

    @Override
    public final void onComplete() {
    }
}
