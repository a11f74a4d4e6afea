/*
 * Declares an ObjectEncoder singleton for zzpw values. Its static initializer chains four zzap
 * values numbered 1 to 4 and passes the last one, via vk0.b, to t4_2.c.
 */
package encoders2;

import dramerex.vk0;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zzap;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzpw;

import encoding.ObjectEncoder;

import java.io.IOException;

public final class ChainEncoderFour implements ObjectEncoder {
   /**
    * INSTANCE is assigned before the static block executes, since static initializers run top to
    * bottom, once.
    */
   public static final ChainEncoderFour INSTANCE = new ChainEncoderFour();

   static {
      Class<zzap> firstPropertyType = zzap.class;
      Class<zzap> secondPropertyType = zzap.class;
      Class<zzap> thirdPropertyType = zzap.class;
      Class<zzap> fourthPropertyType = zzap.class;
      zzap firstProperty = com.mbridge.msdk.activity.a_2.a(1);
      // Each link wraps the previous zzap with vk0.b (value, class, value) and passes that with
      // the next number to f.b. Four numbers give three f.b calls and four vk0.b calls.
      zzap secondProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(firstProperty, firstPropertyType, firstProperty), 2);
      zzap thirdProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(secondProperty, secondPropertyType, secondProperty), 3);
      zzap fourthProperty = com.mbridge.msdk.advanced.manager.f.b(vk0.b(thirdProperty, thirdPropertyType, thirdProperty), 4);
      androidx.camera.camera2.internal.t4_2.c(vk0.b(fourthProperty, fourthPropertyType, fourthProperty));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // A value of any type other than zzpw, except null, makes this cast throw
      // ClassCastException.
      zzpw model = (zzpw)value;
      throw null;
   }
}
