/*
 * Declares an ObjectEncoder singleton for zzou values. Its static initializer chains three zzap
 * values numbered 1 to 3 and passes the final one, through vk0.b, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzou;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderThreeD implements ObjectEncoder {
   /**
    * Set before the static block runs, as static initializers execute in textual order, once.
    */
   public static final ChainEncoderThreeD INSTANCE = new ChainEncoderThreeD();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // Each link wraps the previous zzap with vk0.b (value, class, value) and hands that with the
      // next number to f.b, using 2 and then 3.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 3);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(thirdProperty, thirdPropertyType, thirdProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Only a zzou or null gets through this cast; other types throw ClassCastException.
      zzou model = (zzou)value;
      throw null;
   }
}
