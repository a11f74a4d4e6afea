/*
 * Implements ObjectEncoder for OneFieldMessageB values; class initialization creates one tag-1
 * ProtobufConfig and hands it, via AnnotationMaps.of, to FloatAppender.append.
 */
package encoders2;

import dramerex.AnnotationMaps;

import androidx.camera.camera2.internal.FloatAppender;

import com.google.android.gms.internal.mlkit_vision_document_scanner.OneFieldMessageB;
import com.google.android.gms.internal.mlkit_vision_document_scanner.ProtobufConfig;
import com.mbridge.msdk.activity.TagAnnotations;

import java.io.IOException;

import la.ObjectEncoder;

public final class OneFieldEncoderB implements ObjectEncoder {
  /**
   * Shared instance; there are no instance fields to keep apart between callers.
   */
  public static final OneFieldEncoderB INSTANCE = new OneFieldEncoderB();

  @Override
  public final void encode(Object uncastedObject, Object objectEncoderContext) throws IOException {
    // Arguments that are not OneFieldMessageB fail here with ClassCastException; null passes.
    OneFieldMessageB object = (OneFieldMessageB) uncastedObject;
    // Always ends in a NullPointerException.
    throw null;
  }

  static {
    // Creates the @Protobuf config for tag 1; the result is discarded.
    ProtobufConfig tag1 = TagAnnotations.forTag(1);
    FloatAppender.append(AnnotationMaps.of(tag1, ProtobufConfig.class, tag1));
  }
}
