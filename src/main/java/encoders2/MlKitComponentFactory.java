/*
 * Builds a zztp from a zztk options object. It uses the application context and a k_2 dependency
 * taken from the object that g.c() returns, plus a zztl that wraps that context together with the
 * options.
 */
package encoders2;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zztk;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zztl;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zztp;

import xb.e_2;
import xb.g;
import xb.k_2;

public final class MlKitComponentFactory extends e_2
{
    @Override
    public final Object a(final Object o) {
        // The argument must be a zztk, and anything else fails here with ClassCastException; the
        // key passed on is whatever options.zza() returns.
        final zztk options = (zztk)o;
        // reading the static field makes sure zztp is initialized
        final Object staticValue = zztp.i;
        final g instance = g.c();
        final Context context = g.c().b();
        final zztl optionsWrapper = new zztl(context, options);
        final String key = options.zza();
        final Context applicationContext = instance.b();
        final k_2 dependency = instance.a(k_2.class);
        return new zztp(applicationContext, dependency, optionsWrapper, key);
    }
}
