/*
 * Function0 returning the result of the static nn0.a() on each call.
 */
package app.callbacks;

import com.inmobi.media.nn0;

import kotlin.jvm.functions.Function0;

public final class NetworkSupplier implements Function0 {
    public final Object invoke() {
        return nn0.a();
    }
}
