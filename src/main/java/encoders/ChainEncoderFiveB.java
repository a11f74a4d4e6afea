/*
 * Encoder for zzqs under la.d_2. Class initialization runs once, on first use such as reading
 * INSTANCE, and chains five zzbc tags numbered 1 to 5. It hands the last property map to t4_2.c
 * and keeps no result. encode writes nothing and always ends in an exception.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqs;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoderFiveB implements la.d_2 {
    public static final ChainEncoderFiveB INSTANCE = new ChainEncoderFiveB();

    static {
        Class<zzbc> clazz = zzbc.class;
        Class<zzbc> clazz2 = zzbc.class;
        Class<zzbc> clazz3 = zzbc.class;
        Class<zzbc> clazz4 = zzbc.class;
        Class<zzbc> clazz5 = zzbc.class;
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        // Each later tag is g.a of the previous tag's propertyMap with zzbc.class and the next
        // number, so tag 2 depends on tag 1, and so on up to 5.
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag1, clazz, tag1), 2);
        zzbc tag3 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag2, clazz2, tag2), 3);
        zzbc tag4 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag3, clazz3, tag3), 4);
        zzbc tag5 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag4, clazz4, tag4), 5);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.propertyMap(tag5, clazz5, tag5));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A non-zzqs argument fails here with ClassCastException; null passes the cast, and the
        // throw below then raises NullPointerException.
        zzqs value = (zzqs) obj;
        // Always fails; this type is not encoded here.
        throw null;
    }
}
