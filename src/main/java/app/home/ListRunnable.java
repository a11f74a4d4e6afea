/*
 * Rx consumer that runs a NotifyItemChangedRunnable on every emission. The emitted value must be a
 * List, but its contents are never read.
 */
package app.home;

import java.util.List;

import app.scan.ui.NotifyItemChangedRunnable;

public final class ListRunnable implements io.reactivex.rxjava3.functions.Consumer {
    public final NotifyItemChangedRunnable runnable;

    public ListRunnable(NotifyItemChangedRunnable notifyItemChangedRunnable) {
        this.runnable = notifyItemChangedRunnable;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        List list = (List) obj;
        this.runnable.run();
    }
}
