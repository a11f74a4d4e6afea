/*
 * Exposes a shared INSTANCE encoder for zzpe. Loading the class passes the number 1 alone through
 * a_2.a, vk0.b and t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpe;
import com.mbridge.msdk.activity.a_2;

import androidx.camera.camera2.internal.t4_2;
import la.ObjectEncoder;

import java.io.IOException;

public final class ProtoEncoderT4 implements ObjectEncoder {
    public static final ProtoEncoderT4 INSTANCE;
    static {
        INSTANCE = new ProtoEncoderT4();
        zzap tag1 = a_2.a(1);
        t4_2.c(vk0.b(tag1, zzap.class, tag1));
    }

    @Override
    public void encode(final Object value, final Object context) throws IOException {
        // Any value that is not a zzpe fails here with ClassCastException, while null passes the
        // cast and reaches the throw.
        final zzpe message = (zzpe)value;
        // always fails with a NullPointerException
        throw null;
    }
}
