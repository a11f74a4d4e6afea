package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzog;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;
import la.d_2;

import java.io.IOException;

public final class ChainEncoder2A implements d_2 {
    public static final ChainEncoder2A INSTANCE = new ChainEncoder2A();
    // Chains the numbered zzap tags.
    static {
        zzap annotation1 = a_2.a(1);
        // This step builds on value 1 through vk0.b and f.b, so it must follow the line above.
        zzap annotation2 = f.b(vk0.b(annotation1, zzap.class, annotation1), 2);
        t4_2.c(vk0.b(annotation2, zzap.class, annotation2));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // A non-zzog argument throws ClassCastException here, while null passes the cast.
        zzog downloadStatus = (zzog) obj;
        throw null;
    }
}
