/*
 * Encodes zzbc values through the ValueEncoder interface via INSTANCE. Loading the class builds
 * chained field metadata for the numbers 1, 2 and 3, each derived from the one before.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbc;

import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanRequestEncoder implements ValueEncoder {
    /**
     * Shared singleton, made before the static block since Java runs static initializers in text
     * order.
     */
    public static final ScanRequestEncoder INSTANCE = new ScanRequestEncoder();

    // Builds the annotations for the numbered fields.
    static {
        Class<zzap> annotationType = zzap.class;
        Class<zzap> annotationType2 = zzap.class;
        Class<zzap> annotationType3 = zzap.class;
        zzap annotation = com.mbridge.msdk.activity.a_2.a(1);
        // f.b takes the map that vk0.b builds from the prior annotation, plus the next number: 2
        // here, then 3.
        zzap annotation2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation, annotationType, annotation), 2);
        zzap annotation3 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation2, annotationType2, annotation2), 3);
        // t4_2.c receives the final map for field 3, and its result is discarded.
        androidx.camera.camera2.internal.t4_2.c(vk0.b(annotation3, annotationType3, annotation3));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // A value of any type other than zzbc throws ClassCastException here.
        zzbc request = (zzbc) object;
        throw null;
    }
}
