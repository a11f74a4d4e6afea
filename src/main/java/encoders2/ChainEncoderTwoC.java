/*
 * Declares an ObjectEncoder singleton for zztc values. Its static initializer chains two zzap
 * values numbered 1 and 2 and hands the second, through vk0.b, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zztc;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderTwoC implements ObjectEncoder {
   /**
    * Built before the static block below, because static initializers run in textual order.
    */
   public static final ChainEncoderTwoC INSTANCE = new ChainEncoderTwoC();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // The single f.b call is given vk0.b of the first zzap and the number 2.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(secondProperty, secondPropertyType, secondProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // A value that is neither a zztc nor null fails this cast with ClassCastException.
      zztc model = (zztc)value;
      throw null;
   }
}
