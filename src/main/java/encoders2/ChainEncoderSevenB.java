/*
 * Declares an ObjectEncoder singleton for zzov values. Its static initializer threads seven zzap
 * values, numbered 1 to 7, through repeated vk0.b and f.b calls and passes the final result to
 * t4_2.c, dropping what it returns.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzov;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderSevenB implements ObjectEncoder {
   /**
    * Static initializers run in textual order, so this INSTANCE exists before the block below
    * runs; both run only once.
    */
   public static final ChainEncoderSevenB INSTANCE = new ChainEncoderSevenB();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      Class<zzap> fourthPropertyType = zzap.class;
      Class<zzap> fifthPropertyType = zzap.class;
      Class<zzap> sixthPropertyType = zzap.class;
      // All seven Class locals are the same zzap.class object, so their order does not affect any
      // call.
      Class<zzap> seventhPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // Each link gives vk0.b the previous zzap, its class and the zzap again, then passes the
      // result and the next number to f.b. That makes six f.b calls numbered 2 to 7 and seven
      // vk0.b calls.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 3);
      zzap fourthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(thirdProperty, thirdPropertyType, thirdProperty), 4);
      zzap fifthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(fourthProperty, fourthPropertyType, fourthProperty), 5);
      zzap sixthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(fifthProperty, fifthPropertyType, fifthProperty), 6);
      zzap seventhProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(sixthProperty, sixthPropertyType, sixthProperty), 7);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(seventhProperty, seventhPropertyType, seventhProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Only a zzov or null passes this cast; any other value throws ClassCastException.
      zzov model = (zzov)value;
      throw null;
   }
}
