/*
 * Supplies one shared ObjectEncoder for zzmr values. On class load, five zzap tags are chained,
 * each derived from its predecessor, and the final one goes to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import androidx.camera.camera2.internal.t4_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmr;

import java.io.IOException;

import encoders.ObjectEncoder;

public final class SixLevelBravoEncoder implements ObjectEncoder {
    /**
     * Assigned before the static block runs, as static members initialize top to bottom.
     */
    public static final SixLevelBravoEncoder INSTANCE = new SixLevelBravoEncoder();

    // Sets up tags numbered 1 to 5; the results are not stored
    static {
        final Class<zzap> tagClass1 = zzap.class;
        final Class<zzap> tagClass2 = zzap.class;
        final Class<zzap> tagClass3 = zzap.class;
        final Class<zzap> tagClass4 = zzap.class;
        final Class<zzap> tagClass5 = zzap.class;
        // Only tag 1 is made directly from a number.
        final zzap tag1 = com.mbridge.msdk.activity.a_2.a(1);
        // Each of tags 2 to 5 is the prior tag run through vk0.b with zzap.class, then numbered
        // one higher than the tag before it.
        final zzap tag2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(tag1, tagClass1, tag1), 2);
        final zzap tag3 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(tag2, tagClass2, tag2), 3);
        final zzap tag4 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(tag3, tagClass3, tag3), 4);
        final zzap tag5 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(tag4, tagClass4, tag4), 5);
        // The fifth tag is wrapped once more and handed to t4_2.c, receiving no number.
        t4_2.c(vk0.b(tag5, tagClass5, tag5));
    }

    @Override
    public final void encode(final Object value, final Object objectEncoderContext) throws IOException {
        // Any non-null non-zzmr value fails this cast with ClassCastException, and the context
        // goes unread.
        final zzmr message = (zzmr)value;
        throw null;
    }
}
