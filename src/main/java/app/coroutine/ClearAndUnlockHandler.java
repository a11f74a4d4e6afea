/*
 * Runs as a three-argument completion callback and ignores the throwable, value and context it is
 * given. It writes the waiter's owner into the mutex through OWNER_UPDATER and then unlocks the
 * mutex for that same owner.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ClearAndUnlockHandler implements Function3 {
    public final Mutex.Waiter holder;
    public final Mutex mutexRef;

    public ClearAndUnlockHandler(Mutex mutex, Mutex.Waiter waiter) {
        this.mutexRef = mutex;
        this.holder = waiter;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        Unit unit = (Unit) obj2;
        CoroutineContext ctx = (CoroutineContext) obj3;
        Mutex.Waiter waiter = this.holder;
        // Stored first, so the unlock call below already sees the mutex's owner field set to the
        // waiter's owner.
        Mutex.OWNER_UPDATER.set(this.mutexRef, waiter.owner);
        this.mutexRef.unlock(waiter.owner);
        return Unit.INSTANCE;
    }
}
