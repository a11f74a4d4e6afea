/*
 * Writes a zzpd as four named fields into an EncoderContext. The static block builds one FieldKey
 * per field: it makes a zzap with numbers 1 to 4, turns it into a map with vk0.b, and passes that
 * map through ya_2.a. encode then reads the four values from the zzpd and adds them under those
 * shared keys in a fixed order.
 */
package encoders2;

import dramerex.vk0;
import dramerex.ya_2;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpd;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

import java.io.IOException;
import java.util.HashMap;

public final class ScanStatsEncoder implements ValueEncoder {
    public static final ScanStatsEncoder INSTANCE = new ScanStatsEncoder();
    /**
     * Built once at class load and reused by every encode call. durationMs takes number 1,
     * errorCode 2, options 3 and pageCount 4.
     */
    public static final FieldKey durationDescriptor;
    public static final FieldKey errorCodeDescriptor;
    public static final FieldKey optionsDescriptor;
    public static final FieldKey pageCountDescriptor;

    static {
        Class<zzap> annotationType = zzap.class;
        zzap annotation = com.mbridge.msdk.activity.a_2.a(1);
        HashMap map = vk0.b(annotation, annotationType, annotation);
        // Unlike the other encoders, each field here gets its own annotation and map rather than
        // chaining from the previous field. The field name is a fixed string paired with the
        // number-1 map.
        durationDescriptor = new FieldKey("durationMs", ya_2.a(map));

        Class<zzap> annotationType2 = zzap.class;
        zzap annotation2 = com.mbridge.msdk.activity.a_2.a(2);
        HashMap map2 = vk0.b(annotation2, annotationType2, annotation2);
        errorCodeDescriptor = new FieldKey("errorCode", ya_2.a(map2));

        Class<zzap> annotationType3 = zzap.class;
        zzap annotation3 = com.mbridge.msdk.activity.a_2.a(3);
        HashMap map3 = vk0.b(annotation3, annotationType3, annotation3);
        optionsDescriptor = new FieldKey("options", ya_2.a(map3));

        Class<zzap> annotationType4 = zzap.class;
        zzap annotation4 = com.mbridge.msdk.activity.a_2.a(4);
        HashMap map4 = vk0.b(annotation4, annotationType4, annotation4);
        pageCountDescriptor = new FieldKey("pageCount", ya_2.a(map4));
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        zzpd stats = (zzpd) object;
        // Both casts must succeed before any field is written: object must be a zzpd and context
        // an EncoderContext, or ClassCastException is thrown.
        EncoderContext fieldEncoder = (EncoderContext) context;
        // The add calls follow the field numbers: zza goes under durationMs, zzb under errorCode,
        // zzc under options and zzd under pageCount.
        fieldEncoder.add(durationDescriptor, stats.zza());
        fieldEncoder.add(errorCodeDescriptor, stats.zzb());
        fieldEncoder.add(optionsDescriptor, stats.zzc());
        fieldEncoder.add(pageCountDescriptor, stats.zzd());
    }
}
