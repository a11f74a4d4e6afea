/*
 * Holds a shared ObjectEncoder for zzaw values; class loading builds a zzap value in seven rounds,
 * seeding with 1 and then passing 2 to 7 in turn to f.b after each vk0.b call, and hands the final
 * vk0.b result to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzaw;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder7 implements ObjectEncoder {
    public static final ChainEncoder7 INSTANCE = new ChainEncoder7();

    // Builds the tag chain once when the class is loaded.
    static {
        // The seed is 1; the rounds that follow each reuse chain, so the number of rounds equals
        // the largest integer passed.
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 2);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 3);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 4);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 5);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 6);
        // Seventh round: chain here already reflects the integers 1 to 6, and f.b receives 7.
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 7);
        // Runs once per class loader; a failure here makes class initialization fail.
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zzaw message = (zzaw) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
