/*
 * Function0 returning the result of the static wd_2.b() on each call.
 */
package app.callbacks;

import com.inmobi.media.wd_2;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    public final Object invoke() {
        return wd_2.b();
    }
}
