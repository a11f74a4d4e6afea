/*
 * Function0 returning the result of the static ge0.d() on each call.
 */
package app.callbacks;

import com.inmobi.media.ge0;

import kotlin.jvm.functions.Function0;

public final class DeviceSupplier implements Function0 {
    public final Object invoke() {
        return ge0.d();
    }
}
