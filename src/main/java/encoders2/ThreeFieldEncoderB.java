/*
 * Implements ObjectEncoder for ThreeFieldMessageB values; class initialization derives
 * ProtobufConfig values for tags 1 to 3 in sequence and passes the last one to
 * FloatAppender.append.
 */
package encoders2;

import dramerex.AnnotationMaps;

import androidx.camera.camera2.internal.FloatAppender;

import com.google.android.gms.internal.mlkit_vision_document_scanner.ProtobufConfig;
import com.google.android.gms.internal.mlkit_vision_document_scanner.ThreeFieldMessageB;
import com.mbridge.msdk.activity.TagAnnotations;
import com.mbridge.msdk.advanced.manager.DescriptorChain;

import java.io.IOException;

import la.ObjectEncoder;

public final class ThreeFieldEncoderB implements ObjectEncoder {
  /**
   * Shared instance; no instance fields, so no per-call state.
   */
  public static final ThreeFieldEncoderB INSTANCE = new ThreeFieldEncoderB();

  @Override
  public final void encode(Object uncastedObject, Object objectEncoderContext) throws IOException {
    // Non-ThreeFieldMessageB arguments fail here with ClassCastException; null passes the cast.
    ThreeFieldMessageB object = (ThreeFieldMessageB) uncastedObject;
    // Always ends in a NullPointerException.
    throw null;
  }

  static {
    // Creates the @Protobuf configs for tags 1 to 3; the results are discarded.
    ProtobufConfig tag1 = TagAnnotations.forTag(1);
    // Each later config is built from the previous one via AnnotationMaps.of and
    // DescriptorChain.next, so these steps must stay in order.
    ProtobufConfig tag2 = DescriptorChain.next(AnnotationMaps.of(tag1, ProtobufConfig.class, tag1), 2);
    ProtobufConfig tag3 = DescriptorChain.next(AnnotationMaps.of(tag2, ProtobufConfig.class, tag2), 3);
    FloatAppender.append(AnnotationMaps.of(tag3, ProtobufConfig.class, tag3));
  }
}
