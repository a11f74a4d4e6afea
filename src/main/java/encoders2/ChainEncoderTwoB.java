/*
 * Declares an ObjectEncoder singleton for zzrr values. Its static initializer chains two zzap
 * values numbered 1 and 2 and passes the second, through vk0.b, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzrr;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderTwoB implements ObjectEncoder {
   /**
    * INSTANCE exists before the static block runs, as static initializers run in textual order.
    */
   public static final ChainEncoderTwoB INSTANCE = new ChainEncoderTwoB();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // The one f.b call receives vk0.b of the first zzap and the number 2.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(secondProperty, secondPropertyType, secondProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Anything that is not a zzrr or null makes this cast throw ClassCastException.
      zzrr model = (zzrr)value;
      throw null;
   }
}
