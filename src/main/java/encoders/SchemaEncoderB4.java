/*
 * Supplies a shared ObjectEncoder whose encode takes zzoc input; the static initializer runs once,
 * at class initialization, and builds zzbc values numbered 1 and 2.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzoc;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import encoding.ObjectEncoder;

import java.io.IOException;

public final class SchemaEncoderB4 implements ObjectEncoder {
    public static final SchemaEncoderB4 INSTANCE = new SchemaEncoderB4();

    static {
        // tag2 comes from tag1 passed through putInMap with zzbc.class and then handed on with the
        // number 2; only tag2 reaches the closing call.
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag1, zzbc.class, tag1), 2);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(tag2, zzbc.class, tag2));
    }

    @Override
    public final void encode(Object value, Object objectEncoderContext) throws IOException {
        zzoc entry = (zzoc) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
