/*
 * Encodes zzoa values through one shared instance that has no fields. Class setup runs an
 * eleven-step numbered chain, 1 to 11, exactly once when the class initializes. Each step builds
 * on the one before.
 */
package encoders;

import androidx.camera.camera2.internal.t4_2;
import androidx.media3.exoplayer.source.chunk.g;
import com.applovin.impl.adview.c0_2;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzoa;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import encoding.ObjectEncoder;

import java.io.IOException;

public final class MlkitEncoderR3 implements ObjectEncoder {

    public MlkitEncoderR3() {
    }

    /**
     * Created before the static block below executes, since static initializers run in textual
     * order.
     */
    public static final MlkitEncoderR3 INSTANCE = new MlkitEncoderR3();

    // Builds the field descriptors, each tagged with its field number.
    static {
        // All eleven locals hold the same zzbc.class literal, one for each tagProperty call. Step
        // n uses tagType(n-1), and the final call uses tagType11.
        Class<zzbc> tagType1 = zzbc.class;
        Class<zzbc> tagType2 = zzbc.class;
        Class<zzbc> tagType3 = zzbc.class;
        Class<zzbc> tagType4 = zzbc.class;
        Class<zzbc> tagType5 = zzbc.class;
        Class<zzbc> tagType6 = zzbc.class;
        Class<zzbc> tagType7 = zzbc.class;
        Class<zzbc> tagType8 = zzbc.class;
        Class<zzbc> tagType9 = zzbc.class;
        Class<zzbc> tagType10 = zzbc.class;
        Class<zzbc> tagType11 = zzbc.class;
        // Numbering starts at 1. Each later step passes the previous result through tagProperty,
        // then to g.a with the next number: tag2 comes from tag1 and 2, and tag11 from tag10 and
        // 11. Moving a line would pair a result with a different number.
        zzbc tag1 = c0_2.a(1);
        zzbc tag2 = g.a(WindowInsetsListener.tagProperty(tag1, tagType1, tag1), 2);
        zzbc tag3 = g.a(WindowInsetsListener.tagProperty(tag2, tagType2, tag2), 3);
        zzbc tag4 = g.a(WindowInsetsListener.tagProperty(tag3, tagType3, tag3), 4);
        zzbc tag5 = g.a(WindowInsetsListener.tagProperty(tag4, tagType4, tag4), 5);
        zzbc tag6 = g.a(WindowInsetsListener.tagProperty(tag5, tagType5, tag5), 6);
        zzbc tag7 = g.a(WindowInsetsListener.tagProperty(tag6, tagType6, tag6), 7);
        zzbc tag8 = g.a(WindowInsetsListener.tagProperty(tag7, tagType7, tag7), 8);
        zzbc tag9 = g.a(WindowInsetsListener.tagProperty(tag8, tagType8, tag8), 9);
        zzbc tag10 = g.a(WindowInsetsListener.tagProperty(tag9, tagType9, tag9), 10);
        zzbc tag11 = g.a(WindowInsetsListener.tagProperty(tag10, tagType10, tag10), 11);
        // The eleventh result takes one more tagProperty pass and goes to t4_2.c; no field keeps
        // it.
        t4_2.c(WindowInsetsListener.tagProperty(tag11, tagType11, tag11));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type fails here with ClassCastException.
        zzoa message = (zzoa) value;
        throw null;
    }
}
