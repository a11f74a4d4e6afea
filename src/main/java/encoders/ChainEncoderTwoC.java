/*
 * Encoder for zzlj under la.d_2. Class initialization builds tag 1, derives tag 2 through g.a, and
 * hands tag 2's property map to t4_2.c without keeping the result. encode always ends in an
 * exception.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlj;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class ChainEncoderTwoC implements la.d_2 {
    public static final ChainEncoderTwoC INSTANCE = new ChainEncoderTwoC();

    static {
        Class<zzbc> clazz = zzbc.class;
        Class<zzbc> clazz2 = zzbc.class;
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.propertyMap(tag1, clazz, tag1), 2);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.propertyMap(tag2, clazz2, tag2));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A non-zzlj argument throws ClassCastException here; otherwise the throw below raises
        // NullPointerException.
        zzlj value = (zzlj) obj;
        // Always fails; this type is not encoded here.
        throw null;
    }
}
