/*
 * Provides one shared ObjectEncoder for zzrf values. Class initialization makes one zzap with
 * a_2.a(1), runs it through vk0.b with zzap.class, and passes the result to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzrf;

import java.io.IOException;
import encoding.ObjectEncoder;
import androidx.camera.camera2.internal.t4_2;

public final class ChainEncoder1B3 implements ObjectEncoder {

  public static final ChainEncoder1B3 INSTANCE = new ChainEncoder1B3();

  // Builds the single numbered property.
  static {
    Class<zzap> type1 = zzap.class;
    zzap property1 = com.mbridge.msdk.activity.a_2.a(1);
    t4_2.c(vk0.b(property1, type1, property1));
  }

  @Override
  public final void encode(Object input, Object target) throws IOException {
    // The cast rejects a non-null input of another type with ClassCastException.
    zzrf data = (zzrf) input;
    // Always throws a NullPointerException.
    throw null;
  }
}
