/*
 * Holds a shared ObjectEncoder for zzqw values; the static block builds a zzap value in eight
 * rounds, seeded with 1 and fed 2 through 8 by f.b after vk0.b, then passes the final vk0.b result
 * to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqw;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder8 implements ObjectEncoder {
    /**
     * Assigned before the static block, since static initializers run in textual order.
     */
    public static final ChainEncoder8 INSTANCE = new ChainEncoder8();

    // Builds the tag chain once when the class is loaded.
    static {
        // Each following line reassigns chain, so each round works on the value the previous round
        // returned.
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 2);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 3);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 4);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 5);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 6);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 7);
        // Eighth round: chain reflects the integers 1 to 7 here, and f.b receives 8.
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 8);
        // If this or any earlier call throws, class initialization fails with
        // ExceptionInInitializerError.
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zzqw message = (zzqw) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
