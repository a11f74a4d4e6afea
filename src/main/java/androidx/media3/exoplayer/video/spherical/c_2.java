package androidx.media3.exoplayer.video.spherical;

import com.nornezo.lorvetix.activity.CloudActivity;

import cloud.CloudFile;

/** A merged lambda; kind 1: a deleted drive item's row leaves CloudActivity's list. */
public final class c_2 implements Runnable {
    public final Object target;
    public final Object item;
    public final int kind;

    public c_2(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CloudActivity) target).adapter.removeItem(((CloudFile) item).getFileId());
    }
}
