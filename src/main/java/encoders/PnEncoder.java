/*
 * Supplies one shared ObjectEncoder for zzpn messages. Its class initialization chains six zzbc
 * values, one per tag.
 */
package encoders;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzpn;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class PnEncoder implements ObjectEncoder {
    /**
     * Assigned before the static block runs, because static initializers execute in textual order.
     */
    public static final PnEncoder INSTANCE = new PnEncoder();

    // Protobuf field configs for tags 1 to 6.
    static {
        // Every tagType variable holds the same zzbc.class.
        Class<zzbc> tagType1 = zzbc.class;
        Class<zzbc> tagType2 = zzbc.class;
        Class<zzbc> tagType3 = zzbc.class;
        Class<zzbc> tagType4 = zzbc.class;
        Class<zzbc> tagType5 = zzbc.class;
        Class<zzbc> tagType6 = zzbc.class;
        // g.a builds each next zzbc from the next number and the map WindowInsetsListener.putInMap
        // returns for the previous zzbc and zzbc.class. The last such map goes to t4_2.c.
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        zzbc tag2 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag1, tagType1, tag1), 2);
        zzbc tag3 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag2, tagType2, tag2), 3);
        zzbc tag4 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag3, tagType3, tag3), 4);
        zzbc tag5 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag4, tagType4, tag4), 5);
        zzbc tag6 = androidx.media3.exoplayer.source.chunk.g.a(WindowInsetsListener.putInMap(tag5, tagType5, tag5), 6);
        androidx.camera.camera2.internal.t4_2.c(WindowInsetsListener.putInMap(tag6, tagType6, tag6));
    }

    // Always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A non-null argument that is not a zzpn fails here with ClassCastException; null passes
        // the cast.
        zzpn message = (zzpn) obj;
        throw null;
    }
}
