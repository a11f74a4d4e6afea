/*
 * Provides one shared ObjectEncoder for zzpj values. Class initialization builds a zzap from
 * a_2.a(1), derives a second one numbered 2, and gives the last to t4_2.c. The encode method casts
 * its input and throws.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpj;

import java.io.IOException;
import encoding.ObjectEncoder;
import androidx.camera.camera2.internal.t4_2;

public final class ChainEncoder2B2 implements ObjectEncoder {

  public static final ChainEncoder2B2 INSTANCE = new ChainEncoder2B2();

  // Builds the chain of numbered properties, from 1 up.
  static {
    Class<zzap> type1 = zzap.class;
    Class<zzap> type2 = zzap.class;
    zzap property1 = com.mbridge.msdk.activity.a_2.a(1);
    // Step 2 feeds property1 twice, with zzap.class, into vk0.b, and then gives that result and 2
    // to f.b.
    zzap property2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(property1, type1, property1), 2);
    t4_2.c(vk0.b(property2, type2, property2));
  }

  @Override
  public final void encode(Object input, Object target) throws IOException {
    zzpj data = (zzpj) input;
    // Always throws a NullPointerException.
    throw null;
  }
}
