/*
 * Function0 returning the result of the static d40.d() on each call.
 */
package app.callbacks;

import com.inmobi.media.d40;

import kotlin.jvm.functions.Function0;

public final class StorageSupplier implements Function0 {
    public final Object invoke() {
        return d40.d();
    }
}
