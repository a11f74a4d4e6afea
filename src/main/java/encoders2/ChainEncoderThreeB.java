/*
 * Declares an ObjectEncoder singleton for zzbw values. Its static initializer chains three zzap
 * values numbered 1 to 3 and passes the last, through vk0.b, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbw;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderThreeB implements ObjectEncoder {
   /**
    * Created before the static block, since static initializers run in textual order, once.
    */
   public static final ChainEncoderThreeB INSTANCE = new ChainEncoderThreeB();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // Each link hands vk0.b the previous zzap, its class and that zzap again, then gives f.b the
      // result and the next number: first 2, then 3.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 3);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(thirdProperty, thirdPropertyType, thirdProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // A value that is not a zzbw, and not null, throws ClassCastException here.
      zzbw model = (zzbw)value;
      throw null;
   }
}
