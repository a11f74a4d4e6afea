/*
 * Declares an ObjectEncoder singleton for zzny values. Its static initializer builds the longest
 * chain here: nine zzap values numbered 1 to 9, with the last handed through vk0.b to t4_2.c,
 * whose return value is dropped.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzny;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderNine implements ObjectEncoder {
   /**
    * Static initializers execute in textual order, so this singleton is created before the chain
    * below runs. Each runs once, when the class is first initialized.
    */
   public static final ChainEncoderNine INSTANCE = new ChainEncoderNine();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      Class<zzap> fourthPropertyType = zzap.class;
      Class<zzap> fifthPropertyType = zzap.class;
      Class<zzap> sixthPropertyType = zzap.class;
      Class<zzap> seventhPropertyType = zzap.class;
      Class<zzap> eighthPropertyType = zzap.class;
      // All nine Class locals refer to the same zzap.class object; none differs from another.
      Class<zzap> ninthPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // Each link calls vk0.b with the previous zzap, its class and the same zzap, then calls f.b
      // with that result and the next number. Tracing the counts gives nine vk0.b calls and eight
      // f.b calls, numbered 2 through 9.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 3);
      zzap fourthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(thirdProperty, thirdPropertyType, thirdProperty), 4);
      zzap fifthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(fourthProperty, fourthPropertyType, fourthProperty), 5);
      zzap sixthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(fifthProperty, fifthPropertyType, fifthProperty), 6);
      zzap seventhProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(sixthProperty, sixthPropertyType, sixthProperty), 7);
      zzap eighthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(seventhProperty, seventhPropertyType, seventhProperty), 8);
      // The number 9 here matches the ninth link, so adding a link means adding one more Class
      // local and the next number in sequence.
      zzap ninthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(eighthProperty, eighthPropertyType, eighthProperty), 9);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(ninthProperty, ninthPropertyType, ninthProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Any value that is not a zzny and not null fails this cast with ClassCastException.
      zzny model = (zzny)value;
      throw null;
   }
}
