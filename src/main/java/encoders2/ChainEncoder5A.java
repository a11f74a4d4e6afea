package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmh;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;
import la.d_2;

import java.io.IOException;

public final class ChainEncoder5A implements d_2 {
    public static final ChainEncoder5A INSTANCE = new ChainEncoder5A();
    // Chains the numbered zzap tags.
    static {
        zzap mod1 = a_2.a(1);
        // Each step passes the previous value through vk0.b and then through f.b with the next
        // number. For example, mod2 gets 2 from mod1, and annotation5 gets 5 from mod4.
        zzap mod2 = f.b(vk0.b(mod1, zzap.class, mod1), 2);
        zzap mod3 = f.b(vk0.b(mod2, zzap.class, mod2), 3);
        zzap mod4 = f.b(vk0.b(mod3, zzap.class, mod3), 4);
        zzap annotation5 = f.b(vk0.b(mod4, zzap.class, mod4), 5);
        t4_2.c(vk0.b(annotation5, zzap.class, annotation5));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // A non-zzmh argument throws ClassCastException here, while null passes the cast.
        zzmh value = (zzmh) obj;
        throw null;
    }
}
