/*
 * Provides one shared encoder for zznd values. Class initialization builds six numbered zzap
 * values, each from the one before through vk0.b and then f.b, and passes the sixth to t4_2.c.
 * This work happens once per class load, not per encode call.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zznd;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderM implements ObjectEncoder {

    /**
     * Set before the static block because static initializers run top to bottom.
     */
    public static final ScanEncoderM INSTANCE = new ScanEncoderM();

    static {
        // Chains zzap values numbered 1 to 6 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        zzap property2 = f.b(vk0.b(property1, zzap.class, property1), 2);
        zzap property3 = f.b(vk0.b(property2, zzap.class, property2), 3);
        zzap property4 = f.b(vk0.b(property3, zzap.class, property3), 4);
        zzap property5 = f.b(vk0.b(property4, zzap.class, property4), 5);
        zzap property6 = f.b(vk0.b(property5, zzap.class, property5), 6);
        t4_2.c(vk0.b(property6, zzap.class, property6));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Non-zznd input fails with ClassCastException.
        zznd message = (zznd) value;
        // Always throws NullPointerException.
        throw null;
    }

}
