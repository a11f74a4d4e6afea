/*
 * Holds a shared ObjectEncoder for zzay values; on first class use a zzap value is built in three
 * rounds from 1, 2 and 3, and the final vk0.b result goes to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzay;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ChainEncoder3D implements ObjectEncoder {
    public static final ChainEncoder3D INSTANCE = new ChainEncoder3D();

    // Builds the tag chain once when the class is loaded.
    static {
        zzap chain = com.mbridge.msdk.activity.a_2.a(1);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 2);
        chain = com.mbridge.msdk.advanced.manager.f.b(vk0.b(chain, zzap.class, chain), 3);
        // If anything in this block throws, class initialization fails and later uses of the class
        // fail as well.
        t4_2.c(vk0.b(chain, zzap.class, chain));
    }

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final zzay message = (zzay) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
