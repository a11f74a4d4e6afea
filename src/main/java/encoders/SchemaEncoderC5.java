/*
 * Supplies a shared ObjectEncoder whose encode takes zzpd input; the static initializer runs once,
 * at class initialization, and builds zzbc values numbered 1 through 3 in ascending order.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpd;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import encoding.ObjectEncoder;

import java.io.IOException;

public final class SchemaEncoderC5 implements ObjectEncoder {
    public static final SchemaEncoderC5 INSTANCE = new SchemaEncoderC5();

    static {
        // Each step passes the previous value through putInMap with zzbc.class, then hands that
        // result on with the next number; only tag3 reaches the closing call.
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag1, zzbc.class, tag1), 2);
        zzbc tag3 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag2, zzbc.class, tag2), 3);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(tag3, zzbc.class, tag3));
    }

    @Override
    public final void encode(Object value, Object objectEncoderContext) throws IOException {
        zzpd entry = (zzpd) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
