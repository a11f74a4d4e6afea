/*
 * Encodes zzlf values through one shared instance that has no fields. Class setup runs a four-step
 * numbered chain, 1 to 4, once when the class initializes.
 */
package encoders;

import androidx.camera.camera2.internal.t4_2;
import androidx.media3.exoplayer.source.chunk.g;
import com.applovin.impl.adview.c0_2;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlf;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import encoding.ObjectEncoder;

import java.io.IOException;

public final class MlkitEncoderS1 implements ObjectEncoder {

    public MlkitEncoderS1() {
    }

    /**
     * Assigned before the static block, because static initializers execute in textual order.
     */
    public static final MlkitEncoderS1 INSTANCE = new MlkitEncoderS1();

    // Builds the field descriptors, each tagged with its field number.
    static {
        Class<zzbc> tagType1 = zzbc.class;
        Class<zzbc> tagType2 = zzbc.class;
        Class<zzbc> tagType3 = zzbc.class;
        Class<zzbc> tagType4 = zzbc.class;
        // The result of each step feeds the next, with zzbc.class and the next number (2, 3, then
        // 4), so tag4 comes from tag3 and 4.
        zzbc tag1 = c0_2.a(1);
        zzbc tag2 = g.a(WindowInsetsListener.tagProperty(tag1, tagType1, tag1), 2);
        zzbc tag3 = g.a(WindowInsetsListener.tagProperty(tag2, tagType2, tag2), 3);
        zzbc tag4 = g.a(WindowInsetsListener.tagProperty(tag3, tagType3, tag3), 4);
        // The final result is passed to t4_2.c; no field keeps it.
        t4_2.c(WindowInsetsListener.tagProperty(tag4, tagType4, tag4));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type raises ClassCastException at this cast.
        zzlf message = (zzlf) value;
        throw null;
    }
}
