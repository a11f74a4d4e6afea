/*
 * Supplies one shared ObjectEncoder for zzrg messages, whose class initialization chains two zzbc
 * values.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzrg;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class RgEncoder implements ObjectEncoder {
    public static final RgEncoder INSTANCE = new RgEncoder();

    // Protobuf field configs for tags 1 and 2.
    static {
        Class<zzbc> tagType1 = zzbc.class;
        Class<zzbc> tagType2 = zzbc.class;
        // g.a runs once, taking 2 and the map WindowInsetsListener.putInMap returns for tag1 and
        // zzbc.class. The last map goes to t4_2.c.
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag1, tagType1, tag1), 2);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(tag2, tagType2, tag2));
    }

    // Always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A non-null argument that is not a zzrg fails here with ClassCastException; null passes.
        zzrg message = (zzrg) obj;
        throw null;
    }
}
