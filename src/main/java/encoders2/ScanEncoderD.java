/*
 * Provides one shared encoder for zznc values. Its static block derives zzap 2 from zzap 1 and
 * zzap 3 from zzap 2, each via vk0.b then f.b, and passes the final value to t4_2.c once when the
 * class initializes.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznc;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderD implements ObjectEncoder {

    public static final ScanEncoderD INSTANCE = new ScanEncoderD();

    static {
        // Chains zzap values numbered 1 to 3 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        zzap property2 = f.b(vk0.b(property1, zzap.class, property1), 2);
        zzap property3 = f.b(vk0.b(property2, zzap.class, property2), 3);
        t4_2.c(vk0.b(property3, zzap.class, property3));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The context argument is never read; a value that is not a zznc fails this cast with
        // ClassCastException.
        zznc message = (zznc) value;
        // Always throws NullPointerException.
        throw null;
    }

}
