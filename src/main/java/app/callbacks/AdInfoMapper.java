/*
 * Function1 adapter that casts its argument to b8_2 and returns ge0.a of it.
 */
package app.callbacks;

import com.inmobi.media.b8_2;
import com.inmobi.media.ge0;

import kotlin.jvm.functions.Function1;

public final class AdInfoMapper implements Function1 {
    public final Object invoke(Object obj) {
        return ge0.a((b8_2) obj);
    }
}
