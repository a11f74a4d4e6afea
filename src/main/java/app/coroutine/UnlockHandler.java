/*
 * Acts as a callback that unlocks the captured mutex for the captured owner on every call. Its
 * throwable and coroutine context arguments are cast but otherwise unused, and it returns Unit.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class UnlockHandler implements Function3 {
    public final Mutex mutex;
    public final Object owner;

    public UnlockHandler(Mutex mutex, Object owner) {
        this.mutex = mutex;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        CoroutineContext ctx = (CoroutineContext) obj3;
        this.mutex.unlock(this.owner);
        return Unit.INSTANCE;
    }
}
