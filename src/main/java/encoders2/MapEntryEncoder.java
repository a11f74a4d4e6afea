/*
 * Encodes a Map.Entry by giving its key and then its value to the context, each paired with the
 * matching descriptor from ProtobufDataEncoder.
 */
package encoders2;

import java.io.IOException;
import java.util.Map;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    /**
     * One stateless instance is shared by all callers.
     */
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(final Object value, final Object objectEncoderContext) throws IOException {
        final ObjectEncoderContext context = (ObjectEncoderContext)objectEncoderContext;
        final Map.Entry entry = (Map.Entry)value;
        // Key goes first, then value; reordering these two calls changes the order in which the
        // fields reach the context.
        context.c(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
        context.c(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
