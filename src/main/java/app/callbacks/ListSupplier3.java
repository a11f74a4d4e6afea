/*
 * Function0 returning the result of the static lb0.c() on each call.
 */
package app.callbacks;

import com.inmobi.media.lb0;

import kotlin.jvm.functions.Function0;

public final class ListSupplier3 implements Function0 {
    public final Object invoke() {
        return lb0.c();
    }
}
