/*
 * Provides one shared encoder for zzcc values. On first class initialization it derives zzap 2 and
 * zzap 3 from zzap 1 through vk0.b and f.b and hands the third to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzcc;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderK implements ObjectEncoder {

    public static final ScanEncoderK INSTANCE = new ScanEncoderK();

    static {
        // Chains zzap values numbered 1 to 3 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        zzap property2 = f.b(vk0.b(property1, zzap.class, property1), 2);
        zzap property3 = f.b(vk0.b(property2, zzap.class, property2), 3);
        t4_2.c(vk0.b(property3, zzap.class, property3));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Input that is not a zzcc fails with ClassCastException here; the context is ignored.
        zzcc message = (zzcc) value;
        // Always throws NullPointerException.
        throw null;
    }

}
