/*
 * Holds a shared ObjectEncoder for zzoa values; class loading builds a zzap value in four rounds
 * fed 1 through 4, each round passing the current value through vk0.b and then f.b with the next
 * integer, before t4_2.c receives the final vk0.b result.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzoa;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder4 implements ObjectEncoder {
    public static final ChainEncoder4 INSTANCE = new ChainEncoder4();

    // Builds the tag chain once when the class is loaded.
    static {
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 2);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 3);
        // Fourth round: chain holds the value built from 1, 2 and 3, and f.b receives 4.
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 4);
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zzoa message = (zzoa) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
