/*
 * Supplies one shared encoder for zzop values. Loading the class builds properties 1 and 2 in
 * order, each from the one before it, and every call to encode ends by throwing.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzop;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoder2a implements la.d_2 {
    public static final ChainEncoder2a instance = new ChainEncoder2a();

    // Sets up the numbered properties of the encoded type.
    static {
        Class<zzbc> propertyType1 = zzbc.class;
        Class<zzbc> propertyType2 = zzbc.class;
        zzbc property1 = com.applovin.impl.adview.c0_2.a(1);
        // Property 2 needs property 1: putInMap(property1, zzbc.class, property1) goes to g.a
        // together with the number 2, so these two lines cannot swap.
        zzbc property2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property1, propertyType1, property1), 2);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(property2, propertyType2, property2));
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        zzop value = (zzop) input;
        // Throw null raises NullPointerException after the cast, so output is never written.
        throw null;
    }
}
