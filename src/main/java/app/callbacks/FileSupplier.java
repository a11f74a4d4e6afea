/*
 * Function0 returning the result of the static xg_2.f() on each call.
 */
package app.callbacks;

import com.inmobi.media.xg_2;

import kotlin.jvm.functions.Function0;

public final class FileSupplier implements Function0 {
    public final Object invoke() {
        return xg_2.f();
    }
}
