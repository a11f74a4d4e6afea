/*
 * Supplies one shared encoder for zzoo values. Loading the class builds property 1 and hands its
 * putInMap result to t4_2.c, and every call to encode ends by throwing.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzoo;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoder1a implements la.d_2 {
    public static final ChainEncoder1a instance = new ChainEncoder1a();

    // Sets up the numbered properties of the encoded type.
    static {
        Class<zzbc> propertyType1 = zzbc.class;
        zzbc property1 = com.applovin.impl.adview.c0_2.a(1);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(property1, propertyType1, property1));
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        zzoo value = (zzoo) input;
        // Reached only when the cast passes, which happens for a zzoo or a null input; throw null
        // raises NullPointerException, so output is never written.
        throw null;
    }
}
