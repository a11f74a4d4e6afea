package app.home;

import dramerex.oy1;
import androidx.camera.camera2.internal.s0_2;

public final class TaskObserver extends oy1 {
    public final s0_2 task;

    public TaskObserver(s0_2 task) {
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
