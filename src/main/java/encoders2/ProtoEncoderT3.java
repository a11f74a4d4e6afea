/*
 * Exposes a shared INSTANCE encoder for zzoe. Loading the class runs a static chain that feeds the
 * numbers 1 through 5 in turn, each step handing the prior zzap and zzap.class to vk0.b before f.b
 * takes the next number.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzoe;
import com.mbridge.msdk.activity.a_2;
import com.mbridge.msdk.advanced.manager.f;

import androidx.camera.camera2.internal.t4_2;
import la.ObjectEncoder;

import java.io.IOException;

public final class ProtoEncoderT3 implements ObjectEncoder {
    public static final ProtoEncoderT3 INSTANCE;
    static {
        INSTANCE = new ProtoEncoderT3();
        zzap tag1 = a_2.a(1);
        zzap tag2 = f.b(vk0.b(tag1, zzap.class, tag1), 2);
        zzap tag3 = f.b(vk0.b(tag2, zzap.class, tag2), 3);
        zzap tag4 = f.b(vk0.b(tag3, zzap.class, tag3), 4);
        zzap tag5 = f.b(vk0.b(tag4, zzap.class, tag4), 5);
        t4_2.c(vk0.b(tag5, zzap.class, tag5));
    }

    @Override
    public void encode(final Object value, final Object context) throws IOException {
        // Any value that is not a zzoe fails here with ClassCastException, while null passes the
        // cast and reaches the throw.
        final zzoe message = (zzoe)value;
        // always fails with a NullPointerException
        throw null;
    }
}
