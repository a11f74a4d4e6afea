/*
 * Provides one shared encoder for zzbz values. The class initializer builds zzap values numbered 1
 * to 4 in sequence, each step feeding the previous zzap and zzap.class through vk0.b before f.b
 * takes the next number, then hands the fourth to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbz;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderB implements ObjectEncoder {

    /**
     * Set before the static block runs, since static initializers execute in textual order.
     */
    public static final ScanEncoderB INSTANCE = new ScanEncoderB();

    static {
        // Chains zzap values numbered 1 to 4 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        zzap property2 = f.b(vk0.b(property1, zzap.class, property1), 2);
        zzap property3 = f.b(vk0.b(property2, zzap.class, property2), 3);
        zzap property4 = f.b(vk0.b(property3, zzap.class, property3), 4);
        t4_2.c(vk0.b(property4, zzap.class, property4));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Non-zzbz input fails here with ClassCastException; null input passes the cast.
        zzbz message = (zzbz) value;
        // Always throws NullPointerException.
        throw null;
    }

}
