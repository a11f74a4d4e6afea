/*
 * Declares an ObjectEncoder singleton for zzmt values. Its static initializer threads five zzap
 * values through calls numbered 1 to 5 and passes the last result to t4_2.c, discarding what that
 * call returns.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmt;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderFive implements ObjectEncoder {
   /**
    * Static initializers run in textual order, so INSTANCE exists before the block below runs.
    * Both run once, at class initialization.
    */
   public static final ChainEncoderFive INSTANCE = new ChainEncoderFive();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      Class<zzap> fourthPropertyType = zzap.class;
      // All five Class locals hold the same zzap.class object, so swapping them changes no call.
      Class<zzap> fifthPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // Each link passes the previous zzap, its class and that zzap again to vk0.b, then hands the
      // result and the next number to f.b. Here that is 2, then 3, 4 and 5.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 3);
      zzap fourthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(thirdProperty, thirdPropertyType, thirdProperty), 4);
      zzap fifthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(fourthProperty, fourthPropertyType, fourthProperty), 5);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(fifthProperty, fifthPropertyType, fifthProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Any value that is neither a zzmt nor null fails this cast with ClassCastException.
      zzmt model = (zzmt)value;
      throw null;
   }
}
