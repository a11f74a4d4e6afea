/*
 * Keeps one shared d_2 instance; at class initialization it chains five zzbc values numbered 1 to
 * 5, each built by g.a from the annotated previous value, and passes the annotated fifth to
 * t4_2.c.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzbm;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import androidx.camera.camera2.internal.t4_2;
import androidx.media3.exoplayer.source.chunk.g;
import com.applovin.impl.adview.c0_2;
import la.d_2;

import java.io.IOException;

public final class NestedEncoder5A implements d_2 {
    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block runs.
     */
    public static final NestedEncoder5A INSTANCE = new NestedEncoder5A();

    static {
        zzbc tag1 = c0_2.a(1);
        // Each link depends on the one before: for example, tag5 comes from g.a applied to
        // annotated tag4 with 5, so the steps cannot be reordered.
        zzbc tag2 = g.a(WindowInsetsListener.annotate(tag1, zzbc.class, tag1), 2);
        zzbc tag3 = g.a(WindowInsetsListener.annotate(tag2, zzbc.class, tag2), 3);
        zzbc tag4 = g.a(WindowInsetsListener.annotate(tag3, zzbc.class, tag3), 4);
        zzbc tag5 = g.a(WindowInsetsListener.annotate(tag4, zzbc.class, tag4), 5);
        t4_2.c(WindowInsetsListener.annotate(tag5, zzbc.class, tag5));
    }

    @Override
    public final void encode(Object objA, Object objectEncoderContext) throws IOException {
        // Only a zzbm or null passes this cast; other types raise ClassCastException.
        zzbm value = (zzbm) objA;
        throw null;
    }
}
