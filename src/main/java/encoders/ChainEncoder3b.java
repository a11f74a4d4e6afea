/*
 * Supplies one shared encoder for zzcl values. Loading the class builds properties 1 to 3 as a
 * chain in which each needs the one before it, passes only the last to t4_2.c, and leaves encode
 * to always throw.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzcl;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoder3b implements la.d_2 {
    public static final ChainEncoder3b instance = new ChainEncoder3b();

    // Sets up the numbered properties of the encoded type.
    static {
        Class<zzbc> propertyType1 = zzbc.class;
        Class<zzbc> propertyType2 = zzbc.class;
        Class<zzbc> propertyType3 = zzbc.class;
        zzbc property1 = com.applovin.impl.adview.c0_2.a(1);
        zzbc property2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property1, propertyType1, property1), 2);
        // Property 3 is made from putInMap over property 2 and the number 3, which is why property
        // 2 must exist first.
        zzbc property3 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property2, propertyType2, property2), 3);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(property3, propertyType3, property3));
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        zzcl value = (zzcl) input;
        // Only a zzcl or a null input gets past the cast; throw null then raises
        // NullPointerException, so output is never written.
        throw null;
    }
}
