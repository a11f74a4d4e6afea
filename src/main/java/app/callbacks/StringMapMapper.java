/*
 * Function2 that casts its inputs to a String and a Map and returns b70.a of both.
 */
package app.callbacks;

import com.inmobi.media.b70;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class StringMapMapper implements Function2 {
    public final Object invoke(Object key, Object map) {
        return b70.a((String) key, (Map) map);
    }
}
