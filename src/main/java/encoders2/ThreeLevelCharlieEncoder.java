/*
 * Supplies one shared ObjectEncoder for zzor values. Loading the class chains two zzap tags,
 * building the second from the first, and hands the last to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzor;

import java.io.IOException;

import encoders.ObjectEncoder;

public final class ThreeLevelCharlieEncoder implements ObjectEncoder {
    /**
     * Created before the static block, as statics initialize top to bottom.
     */
    public static final ThreeLevelCharlieEncoder INSTANCE = new ThreeLevelCharlieEncoder();

    // Sets up tags numbered 1 to 2; the results are not stored
    static {
        final Class<zzap> tagClass1 = zzap.class;
        final Class<zzap> tagClass2 = zzap.class;
        // The chain begins with tag 1, built from its number alone.
        final zzap tag1 = com.mbridge.msdk.activity.a_2.a(1);
        // Tag 2 passes tag 1 twice to vk0.b with zzap.class, then takes number 2.
        final zzap tag2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(tag1, tagClass1, tag1), 2);
        // Tag 2 is wrapped and given to t4_2.c rather than numbered.
        t4_2.c(vk0.b(tag2, tagClass2, tag2));
    }

    @Override
    public final void encode(final Object value, final Object objectEncoderContext) throws IOException {
        // Any non-null non-zzor value throws ClassCastException here, and the context goes unread.
        final zzor message = (zzor)value;
        throw null;
    }
}
