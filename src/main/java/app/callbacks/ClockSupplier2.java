/*
 * Function0 returning the result of the static p00.a() on each call.
 */
package app.callbacks;

import com.inmobi.media.p00;

import kotlin.jvm.functions.Function0;

public final class ClockSupplier2 implements Function0 {
    public final Object invoke() {
        return p00.a();
    }
}
