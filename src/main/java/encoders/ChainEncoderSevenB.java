/*
 * Encoder for zzmg under la.d_2. Class initialization runs once, on first use such as reading
 * INSTANCE, and chains seven zzbc tags numbered 1 to 7. It hands the seventh tag's property map to
 * t4_2.c and keeps no result. encode writes nothing and always ends in an exception.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmg;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoderSevenB implements la.d_2 {
    /**
     * The class has no instance fields, so this one shared instance serves every caller.
     */
    public static final ChainEncoderSevenB INSTANCE = new ChainEncoderSevenB();

    static {
        Class<zzbc> clazz = zzbc.class;
        Class<zzbc> clazz2 = zzbc.class;
        Class<zzbc> clazz3 = zzbc.class;
        Class<zzbc> clazz4 = zzbc.class;
        Class<zzbc> clazz5 = zzbc.class;
        Class<zzbc> clazz6 = zzbc.class;
        Class<zzbc> clazz7 = zzbc.class;
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        // Each later tag is g.a of the previous tag's propertyMap with zzbc.class and the next
        // number. Each step reads the one before, so the order from 1 to 7 must hold.
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag1, clazz, tag1), 2);
        zzbc tag3 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag2, clazz2, tag2), 3);
        zzbc tag4 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag3, clazz3, tag3), 4);
        zzbc tag5 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag4, clazz4, tag4), 5);
        zzbc tag6 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag5, clazz5, tag5), 6);
        zzbc tag7 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag6, clazz6, tag6), 7);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.propertyMap(tag7, clazz7, tag7));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A non-zzmg argument fails here with ClassCastException; null passes the cast, and the
        // throw below then raises NullPointerException.
        zzmg value = (zzmg) obj;
        // Always fails; this type is not encoded here.
        throw null;
    }
}
