/*
 * Lets a ValueEncoder write one plain value for the field that ProtobufDataEncoder sets before
 * calling it, using the parent's encoding rules.
 */
package encoders;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class ValueContext implements ValueEncoderContext {
    public final ProtobufDataEncoder parent;
    /**
     * Set by the first add call; any further add before the parent resets it throws
     * EncodingException.
     */
    public boolean encoded = false;
    public FieldDescriptor field;
    public boolean ignoreEmpty = false;

    public ValueContext(ProtobufDataEncoder protobufDataEncoder) {
        this.parent = protobufDataEncoder;
    }

    @Override
    public final ValueEncoderContext addString(String str) throws IOException {
        if (!this.encoded) {
            this.encoded = true;
            // Strings go through encodeObject, so with ignoreEmpty an empty string writes nothing.
            // Booleans go through encodeInt as 0 or 1.
            this.parent.encodeObject(this.field, str, this.ignoreEmpty);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean z) throws IOException {
        if (!this.encoded) {
            this.encoded = true;
            this.parent.encodeInt(this.field, z ? 1 : 0, this.ignoreEmpty);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
