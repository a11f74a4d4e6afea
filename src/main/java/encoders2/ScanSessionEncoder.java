/*
 * Encodes zzte values through the ValueEncoder interface via INSTANCE. Loading the class runs a
 * six-link chain that derives metadata for fields 1 to 6 in order, each link starting from the
 * annotation made by the one before.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzte;

import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanSessionEncoder implements ValueEncoder {
    /**
     * The single shared instance exists before the static chain runs, since Java initializes
     * statics in source order.
     */
    public static final ScanSessionEncoder INSTANCE = new ScanSessionEncoder();

    // Builds the annotations for the numbered fields.
    static {
        Class<zzap> annotationType = zzap.class;
        Class<zzap> annotationType2 = zzap.class;
        Class<zzap> annotationType3 = zzap.class;
        Class<zzap> annotationType4 = zzap.class;
        Class<zzap> annotationType5 = zzap.class;
        Class<zzap> annotationType6 = zzap.class;
        zzap annotation = com.mbridge.msdk.activity.a_2.a(1);
        // Each link gives vk0.b the previous annotation and zzap.class, receives a HashMap, and
        // passes it with the next number to f.b. This link sets 2, and the last link sets 6.
        zzap annotation2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation, annotationType, annotation), 2);
        zzap annotation3 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation2, annotationType2, annotation2), 3);
        zzap annotation4 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation3, annotationType3, annotation3), 4);
        zzap annotation5 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation4, annotationType4, annotation4), 5);
        zzap annotation6 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation5, annotationType5, annotation5), 6);
        // The map for field 6 goes to t4_2.c, with its result unused. Any exception here surfaces
        // as ExceptionInInitializerError when the class first loads.
        androidx.camera.camera2.internal.t4_2.c(vk0.b(annotation6, annotationType6, annotation6));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // Anything but a zzte throws ClassCastException, and context is not read.
        zzte session = (zzte) object;
        throw null;
    }
}
