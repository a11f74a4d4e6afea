/*
 * Defers one of two calls until run: kind 0 passes the WorkManagerImpl and UUID to
 * CancelWorkRunnable.d, and any other kind passes both objects to nf0.a.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

import com.inmobi.media.nf0;
import com.inmobi.media.qe0;

import java.util.UUID;

// Runs one of two bundled actions, chosen by the kind in field a.
public final class d_2 implements Runnable {
    /**
     * 0 selects the first branch, and every other value, negative included, selects the default.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(Object first, Object second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                CancelWorkRunnable.d((WorkManagerImpl) this.b, (UUID) this.c);
                return;
            default:
                nf0.a((nf0) this.b, (qe0) this.c);
                return;
        }
    }
}
