/*
 * Function1 that casts its argument to Map.Entry and returns ge0.a applied to it.
 */
package app.callbacks;

import com.inmobi.media.ge0;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryMapper implements Function1 {
    public final Object invoke(Object obj) {
        return ge0.a((Map.Entry) obj);
    }
}
