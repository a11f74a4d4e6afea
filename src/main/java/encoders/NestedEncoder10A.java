/*
 * Keeps one shared d_2 instance and, when the class is initialized, builds ten zzbc values
 * numbered 1 to 10, each from the one before, then passes the annotated last value to t4_2.c.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmf;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import androidx.camera.camera2.internal.t4_2;
import androidx.media3.exoplayer.source.chunk.g;
import com.applovin.impl.adview.c0_2;
import la.d_2;

import java.io.IOException;

public final class NestedEncoder10A implements d_2 {
    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block below runs.
     */
    public static final NestedEncoder10A INSTANCE = new NestedEncoder10A();

    static {
        zzbc tag1 = c0_2.a(1);
        // Each step annotates the previous value with zzbc.class and gives it to g.a with the next
        // number, so reordering breaks the chain; tag2 uses 2, and tag10 ends with 10.
        zzbc tag2 = g.a(WindowInsetsListener.annotate(tag1, zzbc.class, tag1), 2);
        zzbc tag3 = g.a(WindowInsetsListener.annotate(tag2, zzbc.class, tag2), 3);
        zzbc tag4 = g.a(WindowInsetsListener.annotate(tag3, zzbc.class, tag3), 4);
        zzbc tag5 = g.a(WindowInsetsListener.annotate(tag4, zzbc.class, tag4), 5);
        zzbc tag6 = g.a(WindowInsetsListener.annotate(tag5, zzbc.class, tag5), 6);
        zzbc tag7 = g.a(WindowInsetsListener.annotate(tag6, zzbc.class, tag6), 7);
        zzbc tag8 = g.a(WindowInsetsListener.annotate(tag7, zzbc.class, tag7), 8);
        zzbc tag9 = g.a(WindowInsetsListener.annotate(tag8, zzbc.class, tag8), 9);
        zzbc tag10 = g.a(WindowInsetsListener.annotate(tag9, zzbc.class, tag9), 10);
        t4_2.c(WindowInsetsListener.annotate(tag10, zzbc.class, tag10));
    }

    @Override
    public final void encode(Object objA, Object objectEncoderContext) throws IOException {
        // Only a zzmf or null passes this cast; any other argument raises ClassCastException here.
        zzmf value = (zzmf) objA;
        throw null;
    }
}
