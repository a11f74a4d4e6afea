/*
 * Provides one shared ObjectEncoder for zzbk values. Initializing the class threads a zzap through
 * numbered steps 1 to 3 and passes the last result to t4_2.c. The encode method casts its input
 * and then throws.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbk;

import java.io.IOException;
import encoding.ObjectEncoder;
import androidx.camera.camera2.internal.t4_2;

public final class ChainEncoder3F implements ObjectEncoder {

  public static final ChainEncoder3F INSTANCE = new ChainEncoder3F();

  // Builds the chain of numbered properties, from 1 up.
  static {
    Class<zzap> type1 = zzap.class;
    Class<zzap> type2 = zzap.class;
    Class<zzap> type3 = zzap.class;
    zzap property1 = com.mbridge.msdk.activity.a_2.a(1);
    zzap property2 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(property1, type1, property1), 2);
    // Each step n gives vk0.b the previous zzap twice with zzap.class, then passes that result and
    // n to f.b; here n is 3 and the input is property2.
    zzap property3 = com.mbridge.msdk.advanced.manager.f.b(vk0.b(property2, type2, property2), 3);
    t4_2.c(vk0.b(property3, type3, property3));
  }

  @Override
  public final void encode(Object input, Object target) throws IOException {
    zzbk data = (zzbk) input;
    // Always throws a NullPointerException.
    throw null;
  }
}
