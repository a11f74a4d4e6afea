package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbi;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;
import la.d_2;

import java.io.IOException;

public final class ChainEncoder3C2 implements d_2 {
    public static final ChainEncoder3C2 INSTANCE = new ChainEncoder3C2();
    // Chains the numbered zzap tags.
    static {
        zzap annotation1 = a_2.a(1);
        // Each step passes the previous value through vk0.b and then through f.b with the next
        // number, so the order is fixed.
        zzap annotation2 = f.b(vk0.b(annotation1, zzap.class, annotation1), 2);
        zzap annotation3 = f.b(vk0.b(annotation2, zzap.class, annotation2), 3);
        t4_2.c(vk0.b(annotation3, zzap.class, annotation3));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // A non-zzbi argument throws ClassCastException here, while null passes the cast.
        zzbi value = (zzbi) obj;
        throw null;
    }
}
