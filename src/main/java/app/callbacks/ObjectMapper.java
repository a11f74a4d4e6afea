/*
 * Function1 that casts its argument to j70 and returns the single-argument b70.a of it.
 */
package app.callbacks;

import com.inmobi.media.b70;
import com.inmobi.media.j70;

import kotlin.jvm.functions.Function1;

public final class ObjectMapper implements Function1 {
    public final Object invoke(Object obj) {
        return b70.a((j70) obj);
    }
}
