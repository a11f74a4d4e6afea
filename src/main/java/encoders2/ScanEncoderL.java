/*
 * Provides one shared encoder for zzmb values. Its static block chains three numbered zzap values,
 * passing each through vk0.b with zzap.class before f.b attaches the next number, and gives the
 * third to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmb;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderL implements ObjectEncoder {

    public static final ScanEncoderL INSTANCE = new ScanEncoderL();

    static {
        // Chains zzap values numbered 1 to 3 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        zzap property2 = f.b(vk0.b(property1, zzap.class, property1), 2);
        zzap property3 = f.b(vk0.b(property2, zzap.class, property2), 3);
        t4_2.c(vk0.b(property3, zzap.class, property3));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Non-zzmb input throws ClassCastException; null passes the cast.
        zzmb message = (zzmb) value;
        // Always throws NullPointerException.
        throw null;
    }

}
