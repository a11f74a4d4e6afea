/*
 * Acts as a factory callback that ignores the select instance and third argument. It builds an
 * UnlockHandler for the stored mutex, using the second argument as the owner to unlock.
 */
package app.coroutine;

import kotlin.jvm.functions.Function3;

import selects.SelectInstance;

public final class StateFactory implements Function3 {
    public final Mutex state;

    public StateFactory(Mutex mutex) {
        this.state = mutex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SelectInstance selectInstance = (SelectInstance) obj;
        Mutex mutex = this.state;
        return new UnlockHandler(mutex, obj2);
    }
}
