/*
 * Shared ObjectEncoder for zzqb values. When the class loads, it chains zzap descriptors for 1 to
 * 4 through vk0.b and f.b and hands the last one to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqb;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import java.io.IOException;

import androidx.camera.camera2.internal.t4_2;
import encoding.ObjectEncoder;

public final class ScanEncoder05 implements ObjectEncoder {
    public static final ScanEncoder05 INSTANCE = new ScanEncoder05();

    static {
        // Chains descriptors for the numbers 1 to 4.
        zzap descriptor = a_2.a(1);
        // Each line passes the descriptor twice to vk0.b with zzap.class, then passes that result
        // and the next number to f.b; that makes three f.b calls here.
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 2);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 3);
        descriptor = f.b(vk0.b(descriptor, zzap.class, descriptor), 4);
        t4_2.c(vk0.b(descriptor, zzap.class, descriptor));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-null argument of any other type fails here with ClassCastException.
        zzqb value = (zzqb) obj;
        throw null;
    }
}
