/*
 * Provides one shared instance behind ValueProvider and two Play services interfaces. Its zza
 * hands back the result of zzags.zze() on each call.
 */
package app.home;

import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.measurement.internal.w_2;
import com.google.android.gms.measurement.internal.zzfy;
import provider.ValueProvider;

import java.util.List;

public final class NoOpServiceHolder implements ValueProvider, w_2, zzb {
    /**
     * The class holds no state, so this one instance can serve all callers.
     */
    public static final NoOpServiceHolder INSTANCE = new NoOpServiceHolder();

    @Override
    public final Object zza() {
        List list = zzfy.a;
        return zzags.zze();
    }
}
