package androidx.camera.core;

import com.nornezo.lorvetix.activity.CloudActivity;

import cloud.CloudFile;

/** A merged lambda; kind 2: a page uploaded on its own on the drive gets its row in CloudActivity's list. */
public final class m0_2 implements Runnable {
    public final Object target;
    public final Object item;
    public final int kind;

    public m0_2(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CloudActivity) target).adapter.addItem((CloudFile) item);
    }
}
