/*
 * Declares an ObjectEncoder singleton for zzqv values. Its static initializer chains three zzap
 * values and passes the last, through vk0.b, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzqv;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderThreeF implements ObjectEncoder {
   /**
    * INSTANCE is assigned before the static block runs, since static initializers run in textual
    * order.
    */
   public static final ChainEncoderThreeF INSTANCE = new ChainEncoderThreeF();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      // Unlike the other chains, numbering starts at 3 here, so the three links use 3, 4 and 5
      // rather than 1, 2 and 3.
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(3);
      // Each link passes the previous zzap, its class and the zzap again to vk0.b, then gives f.b
      // that result and the next number.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 4);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 5);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(thirdProperty, thirdPropertyType, thirdProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Anything other than a zzqv or null throws ClassCastException at this cast.
      zzqv model = (zzqv)value;
      throw null;
   }
}
