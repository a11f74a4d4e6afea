/*
 * Runs the wrapped task once for each item the observable emits. Completion and errors do nothing,
 * so only emitted items trigger it.
 */
package app.home;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.applovin.impl.fa_2;

public final class RunOnCompleteObserver extends DisposableObserver<Object> {
    public final fa_2 task;

    public RunOnCompleteObserver(fa_2 callback) {
        this.task = callback;
    }

    @Override
    public final void onNext(Object obj) {
        // An item that is not a Boolean throws here, before the task runs.
        Boolean value = (Boolean) obj;
        this.task.run();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }
}
