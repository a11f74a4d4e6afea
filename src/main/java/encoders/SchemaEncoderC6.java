/*
 * Supplies a shared ObjectEncoder whose encode takes zzqd input; the static initializer runs once,
 * at class initialization, and builds a single zzbc value numbered 1.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqd;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import encoding.ObjectEncoder;

import java.io.IOException;

public final class SchemaEncoderC6 implements ObjectEncoder {
    public static final SchemaEncoderC6 INSTANCE = new SchemaEncoderC6();

    static {
        // tag1 goes through putInMap with zzbc.class straight into the closing call, with no
        // chaining step in between.
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(tag1, zzbc.class, tag1));
    }

    @Override
    public final void encode(Object value, Object objectEncoderContext) throws IOException {
        zzqd entry = (zzqd) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
