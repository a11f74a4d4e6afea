/*
 * Supplies one shared ObjectEncoder for zzrn values. On class load, two zzap tags are chained, the
 * second built from the first, and the last goes to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzrn;

import java.io.IOException;

import encoders.ObjectEncoder;

public final class ThreeLevelEncoder implements ObjectEncoder {
    /**
     * Assigned before the static block, by textual order.
     */
    public static final ThreeLevelEncoder INSTANCE = new ThreeLevelEncoder();

    // Sets up tags numbered 1 to 2; the results are not stored
    static {
        final Class<zzap> tagClass1 = zzap.class;
        final Class<zzap> tagClass2 = zzap.class;
        // Only tag 1 is made directly from a number.
        final zzap tag1 = com.mbridge.msdk.activity.a_2.a(1);
        // Tag 2 is tag 1 wrapped through vk0.b with zzap.class, then numbered 2.
        final zzap tag2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(tag1, tagClass1, tag1), 2);
        // Tag 2 is wrapped once more and handed to t4_2.c.
        t4_2.c(vk0.b(tag2, tagClass2, tag2));
    }

    @Override
    public final void encode(final Object value, final Object objectEncoderContext) throws IOException {
        // Another non-null type throws ClassCastException here, and the context is not used.
        final zzrn message = (zzrn)value;
        throw null;
    }
}
