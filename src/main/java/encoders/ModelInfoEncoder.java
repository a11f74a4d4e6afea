/*
 * Encodes zzmj values through an la.e_2 context. The class initializer builds three la.c_2
 * descriptors named modelType, isDownloaded and modelName. Each is made from a property map around
 * a zzbc tag numbered 1, 2 and 3 in turn. encode then passes one value per descriptor to context.c
 * in that same order.
 */
package encoders;

import dramerex.ya_2;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmj;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import java.io.IOException;
import java.util.HashMap;

public final class ModelInfoEncoder implements la.d_2 {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    /**
     * These three are assigned in the static block, which runs after INSTANCE is built; the
     * constructor does not read them.
     */
    public static final la.c_2 modelTypeDescriptor;
    public static final la.c_2 isDownloadedDescriptor;
    public static final la.c_2 modelNameDescriptor;

    static {
        Class<zzbc> clazz = zzbc.class;
        zzbc tag1 = com.applovin.impl.adview.c0_2.a(1);
        HashMap properties = WindowInsetsListener.propertyMap(tag1, clazz, tag1);
        // Tag numbers are created fresh from c0_2.a for each descriptor rather than chained, so
        // modelType gets 1, isDownloaded 2 and modelName 3.
        modelTypeDescriptor = new la.c_2("modelType", ya_2.a(properties));
        Class<zzbc> clazz2 = zzbc.class;
        zzbc tag2 = com.applovin.impl.adview.c0_2.a(2);
        HashMap properties2 = WindowInsetsListener.propertyMap(tag2, clazz2, tag2);
        isDownloadedDescriptor = new la.c_2("isDownloaded", ya_2.a(properties2));
        Class<zzbc> clazz3 = zzbc.class;
        zzbc tag3 = com.applovin.impl.adview.c0_2.a(3);
        HashMap properties3 = WindowInsetsListener.propertyMap(tag3, clazz3, tag3);
        modelNameDescriptor = new la.c_2("modelName", ya_2.a(properties3));
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        zzmj model = (zzmj) obj;
        // A ctx that is not an la.e_2 fails this cast before anything is written; a non-zzmj obj
        // fails the line above first.
        la.e_2 context = (la.e_2) ctx;
        context.c(modelTypeDescriptor, model.zza());
        context.c(isDownloadedDescriptor, model.zzb());
        // modelName is always passed as null, whatever the model holds.
        context.c(modelNameDescriptor, null);
    }
}
