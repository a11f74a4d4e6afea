/*
 * Writes objects to an OutputStream in the protobuf wire format. The add methods and ValueContext
 * feed encodeObject, encodeInt and encodeLong, which pick a wire type from the value's runtime
 * type or the field's zzbc property. They emit tags and lengths through the two varint writers.
 * Nested messages, map entries and unregistered objects go through encodeNested. It measures the
 * body by swapping the shared output field for a counting stream, then encodes the body again to
 * the real stream. The output field and the reused valueContext are the state all these methods
 * share.
 */
package encoders;

import dramerex.ya_2;

import com.google.android.gms.internal.mlkit_common.zzba;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzbd;
import com.nornezo.lorvetix.activity.WindowInsetsListener;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements ObjectEncoderContext {

    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;
    public static final Charset UTF8;
    /**
     * Each entry of a Map passed to encodeObject is written as a nested message with this encoder.
     */
    public static final zzbd mapEntryEncoder;
    /**
     * Used when an object matches no registered encoder, is not a zzba and is not an Enum.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * Looked up by exact runtime class, so a subclass of a registered type does not match.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * A single context reused for every ValueEncoder call. encodeObject resets its encoded, field
     * and ignoreEmpty members before each use.
     */
    public final ValueContext valueContext = new ValueContext(this);
    /**
     * Every write goes through this field. encodeNested temporarily points it at a counting
     * stream.
     */
    public OutputStream output;

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap objectEncoders, HashMap hashMap, ObjectEncoder objectEncoder) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = hashMap;
        this.fallbackEncoder = objectEncoder;
    }

    /**
     * Reads the field number from the field's zzbc property. Callers shift it left by 3 and OR in
     * the wire type to form the tag.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        zzbc protobuf = field.getProperty(zzbc.class);
        if (protobuf != null) {
            return protobuf.zza();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The add methods pass true, so zero numbers and empty or zero-valued objects at top level are
     * omitted.
     */
    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor field, int i) throws IOException {
        encodeInt(field, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor field, long j) throws IOException {
        encodeLong(field, j, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addObject(FieldDescriptor field, Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    /**
     * Writes obj according to its runtime type. When z is true, defaults are skipped: empty text
     * or bytes, zero numbers and false. A null obj writes nothing.
     */
    public final void encodeObject(FieldDescriptor field, Object obj, boolean z) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                if (!(z && charSequence.length() == 0)) {
                    // Wire type 2 is written as tag, byte length, then UTF-8 bytes; for field 3
                    // and "hi" this gives 0x1A, 0x02, then the two characters.
                    writeVarInt32((getFieldNumber(field) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF8);
                    writeVarInt32(bytes.length);
                    this.output.write(bytes);
                    return;
                }
                return;
            } else if (obj instanceof Collection) {
                for (Object element : (Collection) obj) {
                    // Elements are passed with false, so empty or zero elements still appear, each
                    // as its own field with the same number.
                    encodeObject(field, element, false);
                }
                return;
            } else if (obj instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    // Each entry becomes a nested message that is written even when it encodes to
                    // nothing.
                    encodeNested(mapEntryEncoder, field, entry, false);
                }
                return;
            } else if (obj instanceof Double) {
                double doubleValue = ((Double) obj).doubleValue();
                // -0.0 compares equal to 0.0, so it is skipped like zero when z is true, while NaN
                // is always written.
                if (!z || doubleValue != 0.0d) {
                    // Wire type 1 carries a fixed 8-byte little-endian double.
                    writeVarInt32((getFieldNumber(field) << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                    return;
                }
                return;
            } else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!z || floatValue != 0.0f) {
                    // Wire type 5 carries a fixed 4-byte little-endian float.
                    writeVarInt32((getFieldNumber(field) << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                    return;
                }
                return;
            } else if (obj instanceof Number) {
                encodeLong(field, ((Number) obj).longValue(), z);
                return;
            } else if (obj instanceof Boolean) {
                encodeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, z);
                return;
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!z || bArr.length != 0) {
                    writeVarInt32((getFieldNumber(field) << 3) | 2);
                    writeVarInt32(bArr.length);
                    this.output.write(bArr);
                    return;
                }
                return;
            } else {
                // The lookup order is registered object encoder, value encoder, zzba, Enum, then
                // fallbackEncoder.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, field, obj, z);
                    return;
                }
                Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    ValueContext valueContext = this.valueContext;
                    // Resetting the shared context lets the value encoder write exactly one value
                    // for this field.
                    valueContext.encoded = false;
                    valueContext.field = field;
                    valueContext.ignoreEmpty = z;
                    valueEncoder.encode(obj, valueContext);
                    return;
                } else if (obj instanceof zzba) {
                    // zzba values and enums always pass true, so a zero code or ordinal 0 is
                    // omitted even inside a collection.
                    encodeInt(field, ((zzba) obj).zza(), true);
                    return;
                } else if (obj instanceof Enum) {
                    encodeInt(field, ((Enum) obj).ordinal(), true);
                    return;
                } else {
                    encodeNested(this.fallbackEncoder, field, obj, z);
                    return;
                }
            }
        }
    }

    /**
     * Chooses the int encoding from the ordinal of the property's zzb(). When z is true, a zero
     * returns before the property is read, so a missing config only fails for nonzero values.
     */
    public final void encodeInt(FieldDescriptor field, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            zzbc protobuf = field.getProperty(zzbc.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            switch (protobuf.zzb().ordinal()) {
                case 0:
                    // With wire type 0, a negative int takes five bytes: -1 becomes FF FF FF FF
                    // 0F.
                    writeVarInt32(protobuf.zza() << 3);
                    writeVarInt32(i);
                    return;
                case 1:
                    writeVarInt32(protobuf.zza() << 3);
                    // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, which keeps small negatives short.
                    writeVarInt32((i + i) ^ (i >> 31));
                    return;
                case 2:
                    // Fixed 4-byte little-endian value under wire type 5.
                    writeVarInt32((protobuf.zza() << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                    return;
                // Any other ordinal writes nothing, not even a tag.
                default:
                    return;
            }
        }
    }

    /**
     * Same scheme as encodeInt for longs; the tag itself still goes through writeVarInt32.
     */
    public final void encodeLong(FieldDescriptor field, long j, boolean z) throws IOException {
        if (!z || j != 0) {
            zzbc protobuf = field.getProperty(zzbc.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            switch (protobuf.zzb().ordinal()) {
                case 0:
                    writeVarInt32(protobuf.zza() << 3);
                    writeVarInt64(j);
                    return;
                case 1:
                    writeVarInt32(protobuf.zza() << 3);
                    // 64-bit zigzag: -1 becomes 1 and 1 becomes 2.
                    writeVarInt64((j >> 63) ^ (j + j));
                    return;
                case 2:
                    // The fixed 8-byte form uses wire type 1.
                    writeVarInt32((protobuf.zza() << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                    return;
                default:
                    return;
            }
        }
    }

    // The first pass only counts the encoded size; the second writes the message after its length prefix.
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor field, Object obj, boolean z) throws IOException {
        long j;
        // The encoder runs twice, so it must write the same bytes on both passes or the length
        // prefix will not match the body.
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            countingOutputStream.count = 0L;
            OutputStream outputStream = this.output;
            // An inner encodeNested during this pass swaps in its own counter and then restores
            // this one. Its tag, length and body are still counted here.
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restored in finally so an exception from the encoder does not leave output
                // pointing at the counter.
                this.output = outputStream;
            }
            j = countingOutputStream.count;
        }
        // With z true, an empty nested message is left out entirely; with z false, a tag and a
        // zero length are still written.
        if (z && j == 0L) {
            return;
        }
        writeVarInt32((getFieldNumber(field) << 3) | 2);
        writeVarInt64(j);
        objectEncoder.encode(obj, this);
    }

    /**
     * Emits 7 bits per byte, lowest first, with 0x80 set on all but the last byte; 300 becomes
     * 0xAC 0x02. The unsigned shift lets the loop end for negative values.
     */
    public final void writeVarInt32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    /**
     * Works like writeVarInt32 over 64 bits, so a negative long takes ten bytes.
     */
    public final void writeVarInt64(long j) throws IOException {
        while ((-128L & j) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }

    static {
        // Builds the shared UTF-8 charset and two descriptors, named key and value, from c0_2.a(1)
        // and c0_2.a(2).
        Charset forName = Charset.forName("UTF-8");
        UTF8 = forName;
        Class<zzbc> keyTagType = zzbc.class;
        zzbc keyTag = com.applovin.impl.adview.c0_2.a(1);
        HashMap keyProperties = WindowInsetsListener.putInMap(keyTag, keyTagType, keyTag);
        KEY_FIELD = new FieldDescriptor("key", ya_2.a(keyProperties));
        Class<zzbc> valueTagType = zzbc.class;
        zzbc valueTag = com.applovin.impl.adview.c0_2.a(2);
        HashMap valueProperties = WindowInsetsListener.putInMap(valueTag, valueTagType, valueTag);
        VALUE_FIELD = new FieldDescriptor("value", ya_2.a(valueProperties));
        mapEntryEncoder = new zzbd();
    }
}
