/*
 * Keeps one shared d_2 instance; at class initialization it chains three zzbc values numbered 1 to
 * 3, each built from the annotated previous one, and passes the annotated third to t4_2.c.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzcp;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import androidx.camera.camera2.internal.t4_2;
import androidx.media3.exoplayer.source.chunk.g;
import com.applovin.impl.adview.c0_2;
import la.d_2;

import java.io.IOException;

public final class NestedEncoder3D implements d_2 {
    public static final NestedEncoder3D INSTANCE = new NestedEncoder3D();

    static {
        zzbc tag1 = c0_2.a(1);
        // Each link annotates the previous value before g.a adds the next number, so tag3 depends
        // on tag2 and tag2 on tag1.
        zzbc tag2 = g.a(WindowInsetsListener.annotate(tag1, zzbc.class, tag1), 2);
        zzbc tag3 = g.a(WindowInsetsListener.annotate(tag2, zzbc.class, tag2), 3);
        t4_2.c(WindowInsetsListener.annotate(tag3, zzbc.class, tag3));
    }

    @Override
    public final void encode(Object objA, Object objectEncoderContext) throws IOException {
        // Only a zzcp or null passes this cast; other types raise ClassCastException.
        zzcp value = (zzcp) objA;
        throw null;
    }
}
