/*
 * Shared ObjectEncoder for zzna values. When the class loads, its static block chains zzap
 * descriptors for 1 to 17 through vk0.b and f.b, then hands the last one to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzna;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import androidx.camera.camera2.internal.t4_2;
import encoding.ObjectEncoder;

public final class ScanEncoder02 implements ObjectEncoder {
    /**
     * Set before the static block runs, since static initializers run in textual order; the class
     * keeps no fields, so one instance serves all callers.
     */
    public static final ScanEncoder02 INSTANCE = new ScanEncoder02();

    static {
        // Chains descriptors for the numbers 1 to 17.
        zzap descriptor = a_2.a(1);
        // Each line passes the current descriptor twice to vk0.b with zzap.class, then passes that
        // result and the next number to f.b; numbers 2 to 17 take sixteen such lines.
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 2);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 3);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 4);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 5);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 6);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 7);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 8);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 9);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 10);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 11);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 12);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 13);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 14);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 15);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 16);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 17);
        // One more vk0.b call, with no number, follows the step for 17 before the call to t4_2.c.
        t4_2.c(vk0.b(descriptor, zzap.class, descriptor));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-null argument of any other type fails here with ClassCastException; null passes
        // the cast.
        zzna value = (zzna) obj;
        throw null;
    }
}
