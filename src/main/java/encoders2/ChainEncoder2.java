/*
 * Holds a shared ObjectEncoder for zzqx values; class loading builds a zzap value in two rounds,
 * seeded with 1 and then extended with 2, and passes the last one through vk0.b to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqx;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder2 implements ObjectEncoder {
    public static final ChainEncoder2 INSTANCE = new ChainEncoder2();

    // Builds the tag chain once when the class is loaded.
    static {
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        // Each round gives the current value and its class to vk0.b, then passes that result and
        // the next integer to f.b; here that integer is 2.
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 2);
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zzqx message = (zzqx) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
