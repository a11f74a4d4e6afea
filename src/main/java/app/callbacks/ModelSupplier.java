/*
 * Function0 returning the result of the static qc0.d() on each call.
 */
package app.callbacks;

import com.inmobi.media.qc0;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    public final Object invoke() {
        return qc0.d();
    }
}
