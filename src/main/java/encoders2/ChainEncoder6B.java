package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzph;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;
import la.d_2;

import java.io.IOException;

public final class ChainEncoder6B implements d_2 {
    public static final ChainEncoder6B INSTANCE = new ChainEncoder6B();
    // Chains the numbered zzap tags.
    static {
        zzap mod1 = a_2.a(1);
        // Each step passes the previous value through vk0.b and then through f.b with the next
        // number. For example, mod5 feeds annotation6 with number 6.
        zzap mod2 = f.b(vk0.b(mod1, zzap.class, mod1), 2);
        zzap mod3 = f.b(vk0.b(mod2, zzap.class, mod2), 3);
        zzap mod4 = f.b(vk0.b(mod3, zzap.class, mod3), 4);
        zzap mod5 = f.b(vk0.b(mod4, zzap.class, mod4), 5);
        zzap annotation6 = f.b(vk0.b(mod5, zzap.class, mod5), 6);
        t4_2.c(vk0.b(annotation6, zzap.class, annotation6));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // A non-zzph argument throws ClassCastException here, while null passes the cast.
        zzph value = (zzph) obj;
        throw null;
    }
}
