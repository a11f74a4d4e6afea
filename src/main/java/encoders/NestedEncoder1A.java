/*
 * Keeps one shared d_2 instance and, at class initialization, annotates the zzbc numbered 1 and
 * passes it to t4_2.c.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqp;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import androidx.camera.camera2.internal.t4_2;
import com.applovin.impl.adview.c0_2;
import la.d_2;

import java.io.IOException;

public final class NestedEncoder1A implements d_2 {
    public static final NestedEncoder1A INSTANCE = new NestedEncoder1A();

    static {
        zzbc tag1 = c0_2.a(1);
        t4_2.c(WindowInsetsListener.annotate(tag1, zzbc.class, tag1));
    }

    @Override
    public final void encode(Object objA, Object objectEncoderContext) throws IOException {
        // Only a zzqp or null passes this cast; other types raise ClassCastException.
        zzqp value = (zzqp) objA;
        throw null;
    }
}
