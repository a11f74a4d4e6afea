/*
 * Two-argument function that casts its inputs to a Bundle and a String, then returns nt_2.a of
 * them.
 */
package app.callbacks;

import android.os.Bundle;

import com.inmobi.media.nt_2;

import kotlin.jvm.functions.Function2;

public final class BundleValueFunction implements Function2 {
    public final Object invoke(Object bundle, Object key) {
        return nt_2.a((Bundle) bundle, (String) key);
    }
}
