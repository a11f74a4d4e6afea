/*
 * Function1 that casts its argument to e40 and returns the result of q40.b.
 */
package app.callbacks;

import com.inmobi.media.e40;
import com.inmobi.media.q40;

import kotlin.jvm.functions.Function1;

public final class SettingsMapper implements Function1 {
    public final Object invoke(Object obj) {
        return q40.b((e40) obj);
    }
}
