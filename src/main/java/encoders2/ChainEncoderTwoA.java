/*
 * Declares an ObjectEncoder singleton for zzta values. Its static initializer chains two zzap
 * values numbered 1 and 2 and passes the second, through vk0.b, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzta;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderTwoA implements ObjectEncoder {
   /**
    * Assigned before the static block runs, since static initializers execute in textual order.
    */
   public static final ChainEncoderTwoA INSTANCE = new ChainEncoderTwoA();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // The single f.b call takes vk0.b of the first zzap and the number 2.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(secondProperty, secondPropertyType, secondProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Values other than zzta or null throw ClassCastException at this cast.
      zzta model = (zzta)value;
      throw null;
   }
}
