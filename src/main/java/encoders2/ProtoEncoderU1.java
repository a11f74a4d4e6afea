/*
 * Exposes a shared INSTANCE encoder for zzmf. Loading the class runs a static chain that feeds the
 * numbers 1 and 2 in turn, each step taking the prior zzap.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmf;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import androidx.camera.camera2.internal.t4_2;
import la.ObjectEncoder;

import java.io.IOException;

public final class ProtoEncoderU1 implements ObjectEncoder {
    public static final ProtoEncoderU1 INSTANCE;
    static {
        INSTANCE = new ProtoEncoderU1();
        zzap tag1 = a_2.a(1);
        zzap tag2 = f.b(vk0.b(tag1, zzap.class, tag1), 2);
        t4_2.c(vk0.b(tag2, zzap.class, tag2));
    }

    @Override
    public void encode(final Object value, final Object context) throws IOException {
        // Any value that is not a zzmf fails here with ClassCastException, while null passes the
        // cast and reaches the throw.
        final zzmf message = (zzmf)value;
        // always fails with a NullPointerException
        throw null;
    }
}
