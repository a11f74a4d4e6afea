/*
 * Observer that runs its task once for each value passed to c, ignoring the Boolean itself;
 * completion does nothing.
 */
package app.home;

import dramerex.oy1;

public final class TaskObserver extends oy1 {
    public final Runnable task;

    public TaskObserver(Runnable task) {
        this.task = task;
    }

    @Override // dramerex.oy1
    public final void onComplete() {
    }

    @Override // dramerex.oy1
    public final void c(Object obj) {
        Boolean bool = (Boolean) obj;
        this.task.run();
    }
}
