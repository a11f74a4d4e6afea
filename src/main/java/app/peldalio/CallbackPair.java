package app.peldalio;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CallbackPair {

    public final Function3 transform;

    public final String name;

    public final Function2 callback;

    public CallbackPair(
            Function3 transform,
            String name,
            Function2 callback) {
        this.transform = transform;
        this.name = name;
        this.callback = callback;
    }
}
