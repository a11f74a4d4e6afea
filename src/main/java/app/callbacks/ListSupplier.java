/*
 * Function0 returning the result of the static of_2.a() on each call.
 */
package app.callbacks;

import com.inmobi.media.of_2;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final Object invoke() {
        return of_2.a();
    }
}
