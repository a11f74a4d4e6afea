package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzrc;
import com.mbridge.msdk.activity.a_2;
import la.d_2;

import java.io.IOException;

public final class ChainEncoder1A implements d_2 {
    public static final ChainEncoder1A INSTANCE = new ChainEncoder1A();
    // Chains the numbered zzap tags.
    static {
        zzap annotation = a_2.a(1);
        // The value goes through vk0.b with zzap.class before reaching t4_2.c.
        t4_2.c(vk0.b(annotation, zzap.class, annotation));
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // A non-zzrc argument throws ClassCastException here, while null passes the cast.
        zzrc value = (zzrc) obj;
        throw null;
    }
}
