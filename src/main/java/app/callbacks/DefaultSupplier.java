/*
 * Function0 that returns the result of the no-argument static d30.a().
 */
package app.callbacks;

import com.inmobi.media.d30;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    public final Object invoke() {
        return d30.a();
    }
}
