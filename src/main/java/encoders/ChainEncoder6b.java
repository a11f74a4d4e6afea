/*
 * Supplies one shared encoder for zzpq values. Loading the class first assigns the instance, then
 * builds properties 1 to 6 as a chain: c0_2.a makes the first, and each later one comes from g.a
 * over putInMap of its predecessor. The sixth property's putInMap result goes to t4_2.c, and every
 * call to encode ends by throwing.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpq;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoder6b implements la.d_2 {
    /**
     * Static initializers run in source order, so this field is set before the static block; if
     * that block throws, the class fails to initialize and this instance cannot be used.
     */
    public static final ChainEncoder6b instance = new ChainEncoder6b();

    // Sets up the numbered properties of the encoded type.
    static {
        Class<zzbc> propertyType1 = zzbc.class;
        Class<zzbc> propertyType2 = zzbc.class;
        Class<zzbc> propertyType3 = zzbc.class;
        Class<zzbc> propertyType4 = zzbc.class;
        Class<zzbc> propertyType5 = zzbc.class;
        Class<zzbc> propertyType6 = zzbc.class;
        zzbc property1 = com.applovin.impl.adview.c0_2.a(1);
        zzbc property2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property1, propertyType1, property1), 2);
        zzbc property3 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property2, propertyType2, property2), 3);
        zzbc property4 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property3, propertyType3, property3), 4);
        zzbc property5 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property4, propertyType4, property4), 5);
        // For six properties g.a receives the numbers 2 through 6 in turn, and property 6 rests on
        // property 5 here.
        zzbc property6 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(property5, propertyType5, property5), 6);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(property6, propertyType6, property6));
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        zzpq value = (zzpq) input;
        // A non-null input that is not a zzpq fails the cast with ClassCastException; every other
        // input, null included, reaches throw null and gets NullPointerException.
        throw null;
    }
}
