/*
 * Function1 that casts its argument to b8_2 and returns the result of s9_2.a.
 */
package app.callbacks;

import com.inmobi.media.b8_2;
import com.inmobi.media.s9_2;

import kotlin.jvm.functions.Function1;

public final class MetaInfoMapper implements Function1 {
    public final Object invoke(Object obj) {
        return s9_2.a((b8_2) obj);
    }
}
