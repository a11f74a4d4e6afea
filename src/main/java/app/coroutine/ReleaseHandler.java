/*
 * Acts as a three-argument callback that casts its throwable, value and coroutine context but does
 * not use them. It releases the held resource on every call and returns Unit.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ReleaseHandler implements Function3 {
    public final Resource resource;

    public ReleaseHandler(Resource resource) {
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        Unit unit = (Unit) obj2;
        CoroutineContext ctx = (CoroutineContext) obj3;
        this.resource.release();
        return Unit.INSTANCE;
    }
}
