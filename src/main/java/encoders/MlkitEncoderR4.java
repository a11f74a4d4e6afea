/*
 * Encodes zzos values through one shared instance that has no fields. Class setup makes a single
 * numbered step, 1, with no chaining.
 */
package encoders;

import androidx.camera.camera2.internal.t4_2;
import com.applovin.impl.adview.c0_2;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzos;
import com.nornezo.lorvetix.activity.WindowInsetsListener;
import encoding.ObjectEncoder;

import java.io.IOException;

public final class MlkitEncoderR4 implements ObjectEncoder {

    public MlkitEncoderR4() {
    }

    /**
     * Assigned before the static block, because static initializers follow textual order.
     */
    public static final MlkitEncoderR4 INSTANCE = new MlkitEncoderR4();

    // Builds the field descriptor, tagged with its field number.
    static {
        Class<zzbc> tagType1 = zzbc.class;
        // The only step uses number 1; its tagProperty result goes directly to t4_2.c and is not
        // stored.
        zzbc tag1 = c0_2.a(1);
        t4_2.c(WindowInsetsListener.tagProperty(tag1, tagType1, tag1));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type raises ClassCastException here.
        zzos message = (zzos) value;
        throw null;
    }
}
