/*
 * Encodes zzsv values through the ValueEncoder interface via the shared INSTANCE. Loading the
 * class builds chained metadata for fields 1 and 2.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzsv;

import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanOptionsEncoder implements ValueEncoder {
    /**
     * The shared instance is created before the static block runs.
     */
    public static final ScanOptionsEncoder INSTANCE = new ScanOptionsEncoder();

    // Builds the annotations for the numbered fields.
    static {
        Class<zzap> annotationType = zzap.class;
        Class<zzap> annotationType2 = zzap.class;
        zzap annotation = com.mbridge.msdk.activity.a_2.a(1);
        // vk0.b turns annotation 1 and zzap.class into a map, and f.b pairs that map with number
        // 2.
        zzap annotation2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(annotation, annotationType, annotation), 2);
        // The last map goes to t4_2.c, and its result is not stored.
        androidx.camera.camera2.internal.t4_2.c(vk0.b(annotation2, annotationType2, annotation2));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // Only zzsv input gets past this cast; other types throw ClassCastException.
        zzsv options = (zzsv) object;
        throw null;
    }
}
