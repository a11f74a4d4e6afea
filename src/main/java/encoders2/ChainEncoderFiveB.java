/*
 * Declares an ObjectEncoder singleton for zzbv values. Its static initializer threads five zzap
 * values through calls numbered 1 to 5 and gives the final result to t4_2.c, ignoring its return
 * value.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzbv;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderFiveB implements ObjectEncoder {
   /**
    * Because static initializers run in textual order, INSTANCE is built before the static block
    * runs. Both happen once per class initialization.
    */
   public static final ChainEncoderFiveB INSTANCE = new ChainEncoderFiveB();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      Class<zzap> fourthPropertyType = zzap.class;
      // The five Class locals are the same zzap.class object, so their order has no effect.
      Class<zzap> fifthPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // Each step feeds the prior zzap, its class and itself again into vk0.b, then gives that
      // result and the next number to f.b. The numbers run 2, 3, 4, 5.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 3);
      zzap fourthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(thirdProperty, thirdPropertyType, thirdProperty), 4);
      zzap fifthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(fourthProperty, fourthPropertyType, fourthProperty), 5);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(fifthProperty, fifthPropertyType, fifthProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Only a zzbv or null gets past this cast; anything else throws ClassCastException.
      zzbv model = (zzbv)value;
      throw null;
   }
}
