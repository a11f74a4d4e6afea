/*
 * Supplies one shared ObjectEncoder for zzoq values. Class loading creates a single zzap tag
 * numbered 1 and passes it, wrapped by vk0.b with zzap.class, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzoq;

import java.io.IOException;

import encoders.ObjectEncoder;

public final class TwoLevelEncoder implements ObjectEncoder {
    /**
     * Created before the static block runs, in textual order.
     */
    public static final TwoLevelEncoder INSTANCE = new TwoLevelEncoder();

    // Sets up tag number 1; the result is not stored
    static {
        final Class<zzap> tagClass1 = zzap.class;
        final zzap tag1 = com.mbridge.msdk.activity.a_2.a(1);
        // With only one tag there is no f.b step: tag 1 is wrapped and passed on directly.
        t4_2.c(vk0.b(tag1, tagClass1, tag1));
    }

    @Override
    public final void encode(final Object value, final Object objectEncoderContext) throws IOException {
        // A non-null value that is not a zzoq fails here with ClassCastException, and the context
        // is not read.
        final zzoq message = (zzoq)value;
        throw null;
    }
}
