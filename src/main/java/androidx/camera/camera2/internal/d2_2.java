package androidx.camera.camera2.internal;

import com.nornezo.lorvetix.activity.CloudActivity;
import com.nornezo.lorvetix.activity.CloudActivityFunction;

/** A merged lambda; kind 2: a drive item's delete, once confirmed, runs in CloudActivity's background. */
public final class d2_2 implements Runnable {
    public final Object target;
    public final Object item;
    public final int kind;

    public d2_2(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        CloudActivity activity = (CloudActivity) target;
        activity.runTask(new CloudActivityFunction(activity, item, 0));
    }
}
