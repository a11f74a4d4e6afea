/*
 * Holds a shared ObjectEncoder for zztb values; class loading builds a zzap value over three
 * rounds fed 1, 2 and 3, then passes the final value through vk0.b to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zztb;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder3 implements ObjectEncoder {
    public static final ChainEncoder3 INSTANCE = new ChainEncoder3();

    // Builds the tag chain once when the class is loaded.
    static {
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 2);
        // The integers must run 1, 2, 3 in this order; swapping these lines changes which integer
        // each f.b call receives.
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 3);
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zztb message = (zztb) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
