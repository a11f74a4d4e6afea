package app.home;

import app.scan.ui.RefreshItemRunnable;

/** The files unlocked: their row is shown again. */
public final class RefreshCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final RefreshItemRunnable runnable;

    public RefreshCallback(RefreshItemRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void accept(Object obj) {
        this.runnable.run();
    }
}
