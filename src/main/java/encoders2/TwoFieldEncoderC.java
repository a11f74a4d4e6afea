/*
 * Implements ObjectEncoder for TwoFieldMessageC values; class initialization derives a tag-2
 * ProtobufConfig from the tag-1 one and passes it to FloatAppender.append.
 */
package encoders2;

import dramerex.AnnotationMaps;

import androidx.camera.camera2.internal.FloatAppender;

import com.google.android.gms.internal.mlkit_vision_document_scanner.ProtobufConfig;
import com.google.android.gms.internal.mlkit_vision_document_scanner.TwoFieldMessageC;
import com.mbridge.msdk.activity.TagAnnotations;
import com.mbridge.msdk.advanced.manager.DescriptorChain;

import java.io.IOException;

import la.ObjectEncoder;

public final class TwoFieldEncoderC implements ObjectEncoder {
  /**
   * Shared instance; the class keeps no per-instance state.
   */
  public static final TwoFieldEncoderC INSTANCE = new TwoFieldEncoderC();

  @Override
  public final void encode(Object uncastedObject, Object objectEncoderContext) throws IOException {
    // Arguments that are not TwoFieldMessageC fail here with ClassCastException; null passes.
    TwoFieldMessageC object = (TwoFieldMessageC) uncastedObject;
    // Always ends in a NullPointerException.
    throw null;
  }

  static {
    // Creates the @Protobuf configs for tags 1 and 2; the results are discarded.
    ProtobufConfig tag1 = TagAnnotations.forTag(1);
    // Derived from tag 1 via AnnotationMaps.of and DescriptorChain.next.
    ProtobufConfig tag2 = DescriptorChain.next(AnnotationMaps.of(tag1, ProtobufConfig.class, tag1), 2);
    FloatAppender.append(AnnotationMaps.of(tag2, ProtobufConfig.class, tag2));
  }
}
