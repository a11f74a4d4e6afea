/*
 * Holds a shared ObjectEncoder for zzow values; class loading runs one round: a zzap value seeded
 * with 1 goes through vk0.b together with zzap.class, and the result goes to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzow;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder1B implements ObjectEncoder {
    public static final ChainEncoder1B INSTANCE = new ChainEncoder1B();

    // Builds the tag chain once when the class is loaded.
    static {
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        // If this call throws, class initialization fails with ExceptionInInitializerError and
        // INSTANCE can no longer be reached.
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zzow message = (zzow) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
