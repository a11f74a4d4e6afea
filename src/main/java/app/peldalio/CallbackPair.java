/*
 * Volley error listener that keeps a transform, a name and a two-argument callback.
 */
package app.peldalio;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CallbackPair implements Response.ErrorListener {

    public final Function3 transform;

    public final String name;

    public final Function2 callback;

    public CallbackPair(
            Function3 transform,
            String name,
            Function2 callback) {
        this.transform = transform;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Passes the stored name first and the VolleyError second, so a single callback can tell
        // which named request failed.
        callback.invoke(name, error);
    }
}
