/*
 * Function1 that casts its argument to b70 and returns the result of th_2.a.
 */
package app.callbacks;

import com.inmobi.media.b70;
import com.inmobi.media.th_2;

import kotlin.jvm.functions.Function1;

public final class ConfigMapper implements Function1 {
    public final Object invoke(Object obj) {
        return th_2.a((b70) obj);
    }
}
