/*
 * Function0 returning the result of the static ud_2.D() on each call.
 */
package app.callbacks;

import com.inmobi.media.ud_2;

import kotlin.jvm.functions.Function0;

public final class SettingsSupplier implements Function0 {
    public final Object invoke() {
        return ud_2.D();
    }
}
