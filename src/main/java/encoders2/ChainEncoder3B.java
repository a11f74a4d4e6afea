/*
 * Holds a shared ObjectEncoder for zzby values; the static block builds a zzap value from the
 * integers 1, 2 and 3, reassigning chain after each round, and passes the result through vk0.b to
 * t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzby;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder3B implements ObjectEncoder {
    public static final ChainEncoder3B INSTANCE = new ChainEncoder3B();

    // Builds the tag chain once when the class is loaded.
    static {
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 2);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 3);
        // Receives the value from the round with 3, since each earlier line replaces chain with
        // its own result.
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zzby message = (zzby) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
