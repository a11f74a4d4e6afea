/*
 * Provides one shared encoder for zzqa values. Its static block creates only zzap 1, with no f.b
 * chaining, and passes it through vk0.b to t4_2.c when the class initializes.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqa;
import com.mbridge.msdk.activity.a_2;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderP implements ObjectEncoder {

    public static final ScanEncoderP INSTANCE = new ScanEncoderP();

    static {
        // Builds zzap value 1 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        t4_2.c(vk0.b(property1, zzap.class, property1));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Non-zzqa input fails with ClassCastException; null passes the cast and context is
        // unused.
        zzqa message = (zzqa) value;
        // Always throws NullPointerException.
        throw null;
    }

}
