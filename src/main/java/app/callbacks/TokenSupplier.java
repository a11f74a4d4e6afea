/*
 * Function0 returning the result of the static nt_2.b() on each call.
 */
package app.callbacks;

import com.inmobi.media.nt_2;

import kotlin.jvm.functions.Function0;

public final class TokenSupplier implements Function0 {
    public final Object invoke() {
        return nt_2.b();
    }
}
