/*
 * Function0 returning the result of the static d8_2.b() on each call.
 */
package app.callbacks;

import com.inmobi.media.d8_2;

import kotlin.jvm.functions.Function0;

public final class IdSupplier implements Function0 {
    public final Object invoke() {
        return d8_2.b();
    }
}
