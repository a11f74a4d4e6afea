/*
 * Keeps one shared d_2 instance; at class initialization it builds zzbc values numbered 1 and 2,
 * the second from the annotated first, and passes the annotated second to t4_2.c.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zznu;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import androidx.camera.camera2.internal.t4_2;
import androidx.media3.exoplayer.source.chunk.g;
import com.applovin.impl.adview.c0_2;
import la.d_2;

import java.io.IOException;

public final class NestedEncoder2E implements d_2 {
    public static final NestedEncoder2E INSTANCE = new NestedEncoder2E();

    static {
        zzbc tag1 = c0_2.a(1);
        // tag1 must exist first, because tag2 is built from its annotated form.
        zzbc tag2 = g.a(WindowInsetsListener.annotate(tag1, zzbc.class, tag1), 2);
        t4_2.c(WindowInsetsListener.annotate(tag2, zzbc.class, tag2));
    }

    @Override
    public final void encode(Object objA, Object objectEncoderContext) throws IOException {
        // A non-null argument that is not a zznu fails this cast with ClassCastException.
        zznu value = (zznu) objA;
        throw null;
    }
}
