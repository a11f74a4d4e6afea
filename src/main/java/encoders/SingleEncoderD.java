/*
 * Encoder for zzpw under la.d_2. Class initialization makes one zzbc tag numbered 1 and passes its
 * propertyMap with zzbc.class to t4_2.c, keeping no result.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpw;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;

public final class SingleEncoderD implements la.d_2 {
    public static final SingleEncoderD INSTANCE = new SingleEncoderD();

    static {
        Class<zzbc> clazz = zzbc.class;
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.propertyMap(tag1, clazz, tag1));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A non-zzpw argument throws ClassCastException here; otherwise the throw below raises
        // NullPointerException.
        zzpw value = (zzpw) obj;
        // Always fails; this type is not encoded here.
        throw null;
    }
}
