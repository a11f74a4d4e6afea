/*
 * Function1 that casts its argument to an org.json JSONObject and returns b70.a of it.
 */
package app.callbacks;

import com.inmobi.media.b70;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonObjectMapper implements Function1 {
    public final Object invoke(Object obj) {
        return b70.a((JSONObject) obj);
    }
}
