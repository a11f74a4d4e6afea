/*
 * Function1 that calls d30.a with the constant "a_i_dep" first and its String argument second.
 */
package app.callbacks;

import com.inmobi.media.d30;

import kotlin.jvm.functions.Function1;

public final class DepLookup implements Function1 {
    public final Object invoke(Object obj) {
        return d30.a("a_i_dep", (String) obj);
    }
}
