/*
 * Provides one shared encoder for zzoc values. Class initialization builds only two zzap values,
 * the second from the first through vk0.b and f.b with the number 2, and hands it to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzoc;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderE implements ObjectEncoder {

    public static final ScanEncoderE INSTANCE = new ScanEncoderE();

    static {
        // Chains zzap values numbered 1 to 2 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        zzap property2 = f.b(vk0.b(property1, zzap.class, property1), 2);
        // Like the earlier step, the last zzap goes through vk0.b again before t4_2.c receives it.
        t4_2.c(vk0.b(property2, zzap.class, property2));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Non-zzoc input fails this cast with ClassCastException; null passes.
        zzoc message = (zzoc) value;
        // Always throws NullPointerException.
        throw null;
    }

}
