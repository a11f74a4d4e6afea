/*
 * Implements ObjectEncoder for SixteenFieldMessage values: encode narrows its argument by cast and
 * never uses the context parameter. Class initialization runs the static block once, deriving a
 * ProtobufConfig for every tag from 1 to 16, each from its predecessor. Only the last one is
 * handed to FloatAppender.append.
 */
package encoders2;

import dramerex.AnnotationMaps;

import androidx.camera.camera2.internal.FloatAppender;

import com.google.android.gms.internal.mlkit_vision_document_scanner.ProtobufConfig;
import com.google.android.gms.internal.mlkit_vision_document_scanner.SixteenFieldMessage;
import com.mbridge.msdk.activity.TagAnnotations;
import com.mbridge.msdk.advanced.manager.DescriptorChain;

import java.io.IOException;

import la.ObjectEncoder;

public final class SixteenFieldEncoder implements ObjectEncoder {
  /**
   * Shared instance; the class has no instance fields, so nothing differs between uses.
   */
  public static final SixteenFieldEncoder INSTANCE = new SixteenFieldEncoder();

  @Override
  public final void encode(Object uncastedObject, Object objectEncoderContext) throws IOException {
    // A non-SixteenFieldMessage argument fails here with ClassCastException; a null argument
    // passes the cast.
    SixteenFieldMessage object = (SixteenFieldMessage) uncastedObject;
    // Always ends in a NullPointerException.
    throw null;
  }

  static {
    // Creates the @Protobuf configs for tags 1 to 16; the results are discarded.
    ProtobufConfig tag1 = TagAnnotations.forTag(1);
    // Each step feeds the previous config, keyed with ProtobufConfig.class through
    // AnnotationMaps.of, and the next tag number into DescriptorChain.next, so every line depends
    // on the one above.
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
    ProtobufConfig tag12 = DescriptorChain.next(AnnotationMaps.of(tag11, ProtobufConfig.class, tag11), 12);
    ProtobufConfig tag13 = DescriptorChain.next(AnnotationMaps.of(tag12, ProtobufConfig.class, tag12), 13);
    ProtobufConfig tag14 = DescriptorChain.next(AnnotationMaps.of(tag13, ProtobufConfig.class, tag13), 14);
    ProtobufConfig tag15 = DescriptorChain.next(AnnotationMaps.of(tag14, ProtobufConfig.class, tag14), 15);
    ProtobufConfig tag16 = DescriptorChain.next(AnnotationMaps.of(tag15, ProtobufConfig.class, tag15), 16);
    // Only the tag-16 config is passed directly to FloatAppender.append; the earlier configs feed
    // only the next step of the chain.
    FloatAppender.append(AnnotationMaps.of(tag16, ProtobufConfig.class, tag16));
  }
}
