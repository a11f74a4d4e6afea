package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqg;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;
import la.d_2;

import java.io.IOException;

public final class ChainEncoder6A implements d_2 {
    public static final ChainEncoder6A INSTANCE = new ChainEncoder6A();
    // Chains the numbered zzap tags.
    static {
        zzap annotation1 = a_2.a(1);
        // Each step passes the previous value through vk0.b and then through f.b with the next
        // number. Each line depends on the one above, so the six must stay in order.
        zzap annotation2 = f.b(vk0.b(annotation1, zzap.class, annotation1), 2);
        zzap annotation3 = f.b(vk0.b(annotation2, zzap.class, annotation2), 3);
        zzap annotation4 = f.b(vk0.b(annotation3, zzap.class, annotation3), 4);
        zzap annotation5 = f.b(vk0.b(annotation4, zzap.class, annotation4), 5);
        zzap annotation6 = f.b(vk0.b(annotation5, zzap.class, annotation5), 6);
        // Only value 6 reaches t4_2.c; values 1 to 5 are used only to build it.
        t4_2.c(vk0.b(annotation6, zzap.class, annotation6));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // A non-zzqg argument throws ClassCastException here, while null passes the cast.
        zzqg value = (zzqg) obj;
        throw null;
    }
}
