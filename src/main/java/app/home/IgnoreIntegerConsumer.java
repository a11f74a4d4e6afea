/*
 * Takes an Integer and discards it; any other type makes the cast throw.
 */
package app.home;

import function.ThrowingConsumer;

public final class IgnoreIntegerConsumer implements ThrowingConsumer {
    @Override // ThrowingConsumer
    public final void accept(Object obj) throws Throwable {
        Integer num = (Integer) obj;
    }
}
