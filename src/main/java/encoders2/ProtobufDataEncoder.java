/*
 * Serializes objects to protobuf wire format on out. encodeObject picks an encoding by runtime
 * type: text and byte arrays become length-delimited fields, Double and Float become fixed 64-bit
 * and 32-bit fields, and other numbers, booleans and enums go through encodeIntField or
 * encodeLongField per the field's intEncoding. Collections become repeated fields, maps one nested
 * message per entry, and other objects go to the registered encoders or the fallback.
 * encodeNestedMessage swaps out to measure a message before writing it.
 */
package encoders2;

import dramerex.PropertyMaps;

import com.google.android.gms.internal.mlkit_vision_document_scanner.NumberedEnum;
import com.google.android.gms.internal.mlkit_vision_document_scanner.ProtobufConfig;
import com.mbridge.msdk.activity.TagAnnotations;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import la.EncodingException;
import la.FieldDescriptor;
import la.ObjectEncoder;
import la.ObjectEncoderContext;
import la.ValueEncoder;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Descriptors carrying tag 1 and tag 2 configs, built once in the static block.
   */
  public static final FieldDescriptor KEY_DESCRIPTOR;

  public static final FieldDescriptor VALUE_DESCRIPTOR;

  public static final MapEntryEncoder MAP_ENTRY_ENCODER;

  /**
   * Both maps are looked up with the value's exact runtime class, so a subclass without its own
   * entry does not match its parent's encoder.
   */
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final ObjectEncoder fallbackEncoder;

  /**
   * Replaced by a counting stream while a nested message is measured, then restored.
   */
  public OutputStream out;

  static {
    ProtobufConfig keyConfig = TagAnnotations.forTag(1);
    HashMap keyProperties = new HashMap<>();
    keyProperties.put(ProtobufConfig.class, keyConfig);
    KEY_DESCRIPTOR = new FieldDescriptor("key", PropertyMaps.wrap(keyProperties));

    ProtobufConfig valueConfig = TagAnnotations.forTag(2);
    HashMap valueProperties = new HashMap<>();
    valueProperties.put(ProtobufConfig.class, valueConfig);
    VALUE_DESCRIPTOR = new FieldDescriptor("value", PropertyMaps.wrap(valueProperties));

    MAP_ENTRY_ENCODER = MapEntryEncoder.INSTANCE;
  }

  public ProtobufDataEncoder(
      ByteArrayOutputStream out,
      HashMap objectEncoders,
      HashMap valueEncoders,
      ObjectEncoder fallbackEncoder) {
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public static int getFieldNumber(FieldDescriptor field) {
    ProtobufConfig annotation = field.getProperty(ProtobufConfig.class);
    if (annotation != null) {
      return annotation.tag();
    }
    throw new EncodingException(
        "Field has no @Protobuf config");
  }

  /**
   * The add overloads pass skipDefault true, so zero, empty and false values write nothing.
   */
  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
    encodeIntField(field, value, true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
    encodeLongField(field, value, true);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
    encodeObject(field, value, true);
    return this;
  }

  public final void encodeObject(FieldDescriptor field, Object obj, boolean skipDefault)
      throws IOException {
    // Null writes nothing even when skipDefault is false, so null collection elements are dropped.
    if (obj == null) {
      return;
    }

    if (obj instanceof CharSequence) {
      CharSequence str = (CharSequence) obj;
      if (skipDefault && str.length() == 0) {
        return;
      }
      // The key is the field number shifted left 3 with wire type 2; for field 3 and "hi" the
      // bytes are 0x1A, 0x02, 'h', 'i'.
      writeVarint32((getFieldNumber(field) << 3) | 2);
      byte[] bytes = str.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      out.write(bytes);
      return;
    }

    if (obj instanceof Collection) {
      // Elements use skipDefault false, so zero or empty elements still appear; an empty
      // collection writes nothing.
      for (Object element : (Collection) obj) {
        encodeObject(field, element, false);
      }
      return;
    }

    if (obj instanceof Map) {
      for (Object entry : ((Map) obj).entrySet()) {
        // Each entry becomes a length-delimited nested message under this field, written even when
        // it measures zero bytes.
        encodeNestedMessage(MAP_ENTRY_ENCODER, field, entry, false);
      }
      return;
    }

    if (obj instanceof Double) {
      double value = (Double) obj;
      // -0.0 equals 0 and is skipped too; NaN does not, and is written.
      if (skipDefault && value == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 1);
      out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
      return;
    }

    if (obj instanceof Float) {
      float value = (Float) obj;
      if (skipDefault && value == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 5);
      out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
      return;
    }

    if (obj instanceof Number) {
      encodeLongField(field, ((Number) obj).longValue(), skipDefault);
      return;
    }

    if (obj instanceof Boolean) {
      boolean value = (Boolean) obj;
      encodeIntField(field, value ? 1 : 0, skipDefault);
      return;
    }

    if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (skipDefault && bytes.length == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      writeVarint32(bytes.length);
      out.write(bytes);
      return;
    }

    // Order matters: registered object encoders win over value encoders, and both win over the
    // enum branches.
    ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      encodeNestedMessage(objectEncoder, field, obj, skipDefault);
      return;
    }

    ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      // The shared context is reset for this field before the value encoder writes through it.
      objectContext.valueEncoded = false;
      objectContext.name = field;
      objectContext.inlineFlag = skipDefault;
      valueEncoder.encode(obj, objectContext);
      return;
    }

    if (obj instanceof NumberedEnum) {
      // Passes true whatever skipDefault is, so an enum whose number is 0 is omitted even inside a
      // collection.
      encodeIntField(field, ((NumberedEnum) obj).number(), true);
      return;
    }

    if (obj instanceof Enum) {
      encodeIntField(field, ((Enum) obj).ordinal(), true);
      return;
    }

    encodeNestedMessage(fallbackEncoder, field, obj, skipDefault);
  }

  public final void encodeIntField(FieldDescriptor field, int value, boolean skipDefault)
      throws IOException {
    // The zero check comes before the config lookup, so a skipped zero never throws for a field
    // without config.
    if (skipDefault && value == 0) {
      return;
    }
    ProtobufConfig annotation = field.getProperty(ProtobufConfig.class);
    if (annotation == null) {
      throw new EncodingException(
          "Field has no @Protobuf config");
    }

    // Ordinals 0, 1 and 2 select plain varint, zigzag varint and fixed 32-bit; any other ordinal
    // writes nothing.
    switch (annotation.intEncoding().ordinal()) {
      case 0: // DEFAULT
        writeVarint32(annotation.tag() << 3);
        // Negative ints take 5 bytes because writeVarint32 shifts unsigned: -1 becomes FF FF FF FF
        // 0F.
        writeVarint32(value);
        return;
      case 1: // ZIG_ZAG
        writeVarint32(annotation.tag() << 3);
        // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, keeping small negatives short.
        writeVarint32((value + value) ^ (value >> 31));
        return;
      case 2: // FIXED
        writeVarint32((annotation.tag() << 3) | 5);
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
      default:
        return;
    }
  }

  public final void encodeLongField(FieldDescriptor field, long value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return;
    }

    ProtobufConfig annotation = field.getProperty(ProtobufConfig.class);
    if (annotation == null) {
      throw new EncodingException(
          "Field has no @Protobuf config");
    }
    switch (annotation.intEncoding().ordinal()) {
      case 0: // DEFAULT
        writeVarint32(annotation.tag() << 3);
        writeVarint64(value);
        return;
      case 1: // ZIG_ZAG
        writeVarint32(annotation.tag() << 3);
        writeVarint64((value + value) ^ (value >> 63));
        return;
      case 2: // FIXED
        writeVarint32((annotation.tag() << 3) | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
      default:
        return;
    }
  }

  public final void encodeNestedMessage(
      ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault)
      throws IOException {
    // The first pass measures the message and the second writes it after the key and length, so
    // the encoder must emit the same bytes both times; each nesting level doubles the work.
    try (CountingOutputStream counter = new CountingOutputStream()) {
      counter.length = 0L;
      OutputStream outerOut = out;
      out = counter;
      try {
        encoder.encode(value, this);
      } finally {
        // Restored in finally so a failing encoder does not leave the counter as the output.
        out = outerOut;
      }
      long messageSize = counter.length;
      if (skipDefault && messageSize == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      writeVarint64(messageSize);
      encoder.encode(value, this);
    }
  }

  /**
   * Base-128, low bits first, with the high bit set while more bytes follow: 300 becomes 0xAC
   * 0x02, and 0 becomes a single 0 byte.
   */
  public final void writeVarint32(int i) throws IOException {
    int next = i;
    while (true) {
      int bits = next & 0x7F;
      next >>>= 7;
      if (next == 0) {
        out.write(bits);
        break;
      }
      out.write(bits | 0x80);
    }
  }

  public final void writeVarint64(long i) throws IOException {
    long next = i;
    while (true) {
      int bits = ((int) next) & 0x7F;
      next >>>= 7;
      if (next == 0) {
        out.write(bits);
        break;
      }
      out.write(bits | 0x80);
    }
  }

  /**
   * Instance initializers run before the constructor body, so this context receives this while out
   * and the maps are still null.
   */
  public final FieldValueEncoderContext objectContext = new FieldValueEncoderContext(this);
}
