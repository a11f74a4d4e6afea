/*
 * Provides one shared encoder for zzsy values. Its class initializer chains twelve numbered zzap
 * values, each step handing the previous value with zzap.class to vk0.b and that result plus the
 * next number to f.b; the twelfth goes to t4_2.c. The whole chain runs once, when the class first
 * initializes.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzsy;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import encoding.ObjectEncoder;

public final class ScanEncoderH implements ObjectEncoder {

    public static final ScanEncoderH INSTANCE = new ScanEncoderH();

    static {
        // Chains zzap values numbered 1 to 12 and hands the result to t4_2.c.
        zzap property1 = a_2.a(1);
        zzap property2 = f.b(vk0.b(property1, zzap.class, property1), 2);
        zzap property3 = f.b(vk0.b(property2, zzap.class, property2), 3);
        zzap property4 = f.b(vk0.b(property3, zzap.class, property3), 4);
        zzap property5 = f.b(vk0.b(property4, zzap.class, property4), 5);
        // Each step follows the same pattern, and its number argument matches its variable's
        // index; for example property6 is derived from property5 and the number 6.
        zzap property6 = f.b(vk0.b(property5, zzap.class, property5), 6);
        zzap property7 = f.b(vk0.b(property6, zzap.class, property6), 7);
        zzap property8 = f.b(vk0.b(property7, zzap.class, property7), 8);
        zzap property9 = f.b(vk0.b(property8, zzap.class, property8), 9);
        zzap property10 = f.b(vk0.b(property9, zzap.class, property9), 10);
        zzap property11 = f.b(vk0.b(property10, zzap.class, property10), 11);
        zzap property12 = f.b(vk0.b(property11, zzap.class, property11), 12);
        t4_2.c(vk0.b(property12, zzap.class, property12));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Non-zzsy input fails this cast with ClassCastException; null passes it.
        zzsy message = (zzsy) value;
        // Always throws NullPointerException.
        throw null;
    }

}
