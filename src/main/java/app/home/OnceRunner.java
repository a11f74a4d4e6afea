/*
 * Function0 that runs its completion callback at most once across every OnceRunner that shares the
 * same AtomicBoolean, because compareAndSet lets only the first caller flip the flag from false to
 * true. A null callback still uses up the flag, and Unit is returned either way.
 */
package app.home;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnceRunner implements Function0 {
    public final AtomicBoolean sHasBeenCalled;
    public final Function0 sOnComplete;

    public OnceRunner(AtomicBoolean atomicBoolean, Function0 function0) {
        this.sHasBeenCalled = atomicBoolean;
        this.sOnComplete = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.sHasBeenCalled.compareAndSet(false, true)) {
            Function0 function0 = this.sOnComplete;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
