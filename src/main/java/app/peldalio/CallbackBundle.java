/*
 * Immutable holder for a one-argument callback, a name and a three-argument transform, all fixed
 * at construction and exposed as public final fields.
 */
package app.peldalio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CallbackBundle {

    public final Function1 callback;

    public final String name;

    public final Function3 transform;

    public CallbackBundle(
            Function1 callback,
            String name,
            Function3 transform) {
        this.callback = callback;
        this.name = name;
        this.transform = transform;
    }
}
