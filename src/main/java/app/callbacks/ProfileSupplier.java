/*
 * Function0 returning the result of the static b70.C() on each call.
 */
package app.callbacks;

import com.inmobi.media.b70;

import kotlin.jvm.functions.Function0;

public final class ProfileSupplier implements Function0 {
    public final Object invoke() {
        return b70.C();
    }
}
