package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbf;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;
import la.d_2;

import java.io.IOException;

public final class ChainEncoder82 implements d_2 {
    public static final ChainEncoder82 INSTANCE = new ChainEncoder82();
    // Chains the numbered zzap tags.
    static {
        zzap annotation1 = a_2.a(1);
        // Each step passes the previous value through vk0.b with zzap.class and then through f.b
        // with the next number. Step n depends on step n-1, so reordering or dropping a line
        // changes the final value.
        zzap annotation2 = f.b(vk0.b(annotation1, zzap.class, annotation1), 2);
        zzap annotation3 = f.b(vk0.b(annotation2, zzap.class, annotation2), 3);
        zzap annotation4 = f.b(vk0.b(annotation3, zzap.class, annotation3), 4);
        zzap annotation5 = f.b(vk0.b(annotation4, zzap.class, annotation4), 5);
        zzap annotation6 = f.b(vk0.b(annotation5, zzap.class, annotation5), 6);
        zzap annotation7 = f.b(vk0.b(annotation6, zzap.class, annotation6), 7);
        zzap annotation8 = f.b(vk0.b(annotation7, zzap.class, annotation7), 8);
        // Only value 8 reaches t4_2.c; values 1 to 7 are used only to build it.
        t4_2.c(vk0.b(annotation8, zzap.class, annotation8));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // A non-zzbf argument throws ClassCastException here, while null passes the cast.
        zzbf value = (zzbf) obj;
        throw null;
    }
}
