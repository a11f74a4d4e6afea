package androidx.camera.core;

import com.nornezo.lorvetix.activity.BackClickListener;

/** kind 1: leaving the crop screen was confirmed. */
public final class u0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public u0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((BackClickListener) target).activity.finish();
        }
    }
}
