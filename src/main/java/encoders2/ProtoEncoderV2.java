/*
 * Exposes a shared INSTANCE encoder for zzng. Loading the class runs a static chain that feeds the
 * numbers 1, 2 and 3 in turn, each step taking the zzap from the step before.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzng;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import androidx.camera.camera2.internal.t4_2;
import la.ObjectEncoder;

import java.io.IOException;

public final class ProtoEncoderV2 implements ObjectEncoder {
    public static final ProtoEncoderV2 INSTANCE;
    static {
        INSTANCE = new ProtoEncoderV2();
        zzap tag1 = a_2.a(1);
        zzap tag2 = f.b(vk0.b(tag1, zzap.class, tag1), 2);
        zzap tag3 = f.b(vk0.b(tag2, zzap.class, tag2), 3);
        t4_2.c(vk0.b(tag3, zzap.class, tag3));
    }

    @Override
    public void encode(final Object value, final Object context) throws IOException {
        // Any value that is not a zzng fails here with ClassCastException, while null passes the
        // cast and reaches the throw.
        final zzng message = (zzng)value;
        // always fails with a NullPointerException
        throw null;
    }
}
