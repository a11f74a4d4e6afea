/*
 * Implements ObjectEncoder for ElevenFieldMessage values: encode narrows its argument by cast and
 * never reads or writes the context parameter. Class initialization runs the static block once,
 * deriving a ProtobufConfig for each tag from 1 to 11, each built from the one before it. The last
 * of these is passed to FloatAppender.append.
 */
package encoders2;

import dramerex.AnnotationMaps;

import androidx.camera.camera2.internal.FloatAppender;

import com.google.android.gms.internal.mlkit_vision_document_scanner.ElevenFieldMessage;
import com.google.android.gms.internal.mlkit_vision_document_scanner.ProtobufConfig;
import com.mbridge.msdk.activity.TagAnnotations;
import com.mbridge.msdk.advanced.manager.DescriptorChain;

import java.io.IOException;

import la.ObjectEncoder;

public final class ElevenFieldEncoder implements ObjectEncoder {
  /**
   * Shared instance; the class has no instance fields, so one object can serve every caller.
   */
  public static final ElevenFieldEncoder INSTANCE = new ElevenFieldEncoder();

  @Override
  public final void encode(Object uncastedObject, Object objectEncoderContext) throws IOException {
    // An argument of any other type fails here with ClassCastException, while null passes the
    // cast.
    ElevenFieldMessage object = (ElevenFieldMessage) uncastedObject;
    // Always ends in a NullPointerException.
    throw null;
  }

  static {
    // Creates the @Protobuf configs for tags 1 to 11; the results are discarded.
    ProtobufConfig tag1 = TagAnnotations.forTag(1);
    // Each step passes the previous config, with ProtobufConfig.class, to AnnotationMaps.of and
    // hands that result and the next tag number to DescriptorChain.next, so the steps must keep
    // this order.
    ProtobufConfig tag2 = DescriptorChain.next(AnnotationMaps.of(tag1, ProtobufConfig.class, tag1), 2);
    ProtobufConfig tag3 = DescriptorChain.next(AnnotationMaps.of(tag2, ProtobufConfig.class, tag2), 3);
    ProtobufConfig tag4 = DescriptorChain.next(AnnotationMaps.of(tag3, ProtobufConfig.class, tag3), 4);
    ProtobufConfig tag5 = DescriptorChain.next(AnnotationMaps.of(tag4, ProtobufConfig.class, tag4), 5);
    ProtobufConfig tag6 = DescriptorChain.next(AnnotationMaps.of(tag5, ProtobufConfig.class, tag5), 6);
    ProtobufConfig tag7 = DescriptorChain.next(AnnotationMaps.of(tag6, ProtobufConfig.class, tag6), 7);
    ProtobufConfig tag8 = DescriptorChain.next(AnnotationMaps.of(tag7, ProtobufConfig.class, tag7), 8);
    ProtobufConfig tag9 = DescriptorChain.next(AnnotationMaps.of(tag8, ProtobufConfig.class, tag8), 9);
    ProtobufConfig tag10 = DescriptorChain.next(AnnotationMaps.of(tag9, ProtobufConfig.class, tag9), 10);
    ProtobufConfig tag11 = DescriptorChain.next(AnnotationMaps.of(tag10, ProtobufConfig.class, tag10), 11);
    FloatAppender.append(AnnotationMaps.of(tag11, ProtobufConfig.class, tag11));
  }
}
