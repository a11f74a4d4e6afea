/*
 * Declares an ObjectEncoder singleton for zzrq values. Its static initializer runs a single zzap,
 * from a_2.a(1), through vk0.b into t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzrq;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderOne implements ObjectEncoder {
   /**
    * Created before the static block, since static initializers run in textual order.
    */
   public static final ChainEncoderOne INSTANCE = new ChainEncoderOne();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // With one value there is no f.b step; the number 1 is the only one used.
      androidx.camera.camera2.internal.t4_2.c(vk0.b(firstProperty, firstPropertyType, firstProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Values other than zzrq or null throw ClassCastException at this cast.
      zzrq model = (zzrq)value;
      throw null;
   }
}
