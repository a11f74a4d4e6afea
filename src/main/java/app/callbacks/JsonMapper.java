/*
 * Function1 that casts its argument to j70 and returns the result of b70.c.
 */
package app.callbacks;

import com.inmobi.media.b70;
import com.inmobi.media.j70;

import kotlin.jvm.functions.Function1;

public final class JsonMapper implements Function1 {
    public final Object invoke(Object obj) {
        return b70.c((j70) obj);
    }
}
