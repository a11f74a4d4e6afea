/*
 * Function1 that casts its argument to a kotlin Pair and returns fj0.b of it.
 */
package app.callbacks;

import com.inmobi.media.fj0;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairMapper implements Function1 {
    public final Object invoke(Object obj) {
        return fj0.b((Pair) obj);
    }
}
