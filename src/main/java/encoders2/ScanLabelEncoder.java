/*
 * Encodes zzrz values for a ValueEncoder caller through INSTANCE, once class loading has built
 * metadata for a single field numbered 1.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzrz;

import encoding.ValueEncoder;

import java.io.IOException;

public final class ScanLabelEncoder implements ValueEncoder {
    /**
     * A shared instance that exists once the class has loaded.
     */
    public static final ScanLabelEncoder INSTANCE = new ScanLabelEncoder();

    // Builds the annotation for the single numbered field.
    static {
        Class<zzap> annotationType = zzap.class;
        zzap annotation = com.mbridge.msdk.activity.a_2.a(1);
        // With only field 1 there is no chain: its vk0.b map goes straight to t4_2.c.
        androidx.camera.camera2.internal.t4_2.c(vk0.b(annotation, annotationType, annotation));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        // This cast throws ClassCastException for anything but a zzrz.
        zzrz label = (zzrz) object;
        throw null;
    }
}
