package androidx.work.impl.model;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Uses flag as an AtomicBoolean guard and callback as an optional Function1.
 */
public final class k1_2 implements Function1 {
    public final Object callback;
    public final Serializable flag;
    // Picks which of the bundled calls invoke() makes.
    public final int mode;

    public k1_2(int mode, Serializable flag, Object callback) {
        this.mode = mode;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            default:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.flag;
                Function1 function1 = (Function1) this.callback;
                // A null argument throws on unboxing before the guard is touched.
                int intValue = ((Integer) obj).intValue();
                // Forwards only the first value.
                if (atomicBoolean.compareAndSet(false, true) && function1 != null) {
                    function1.invoke(Integer.valueOf(intValue));
                }
                return Unit.INSTANCE;
        }
    }
}
