/*
 * Encoder for zzcr under la.d_2. Class initialization chains three zzbc tags numbered 1 to 3 and
 * hands the last property map to t4_2.c, keeping no result. encode always ends in an exception.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzcr;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoderThree implements la.d_2 {
    public static final ChainEncoderThree INSTANCE = new ChainEncoderThree();

    static {
        Class<zzbc> clazz = zzbc.class;
        Class<zzbc> clazz2 = zzbc.class;
        Class<zzbc> clazz3 = zzbc.class;
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        // Each step feeds the previous tag's propertyMap with zzbc.class into g.a along with the
        // next number.
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag1, clazz, tag1), 2);
        zzbc tag3 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag2, clazz2, tag2), 3);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.propertyMap(tag3, clazz3, tag3));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A non-zzcr argument throws ClassCastException here; otherwise the throw below raises
        // NullPointerException.
        zzcr value = (zzcr) obj;
        // Always fails; this type is not encoded here.
        throw null;
    }
}
