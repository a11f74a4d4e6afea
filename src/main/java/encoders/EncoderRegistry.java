/*
 * Holds one raw-typed HashMap reachable through a static field, so its keys and values are
 * unchecked Objects.
 */
package encoders;

import java.util.HashMap;

public final class EncoderRegistry {
    public static final HashMap registry = new HashMap<>();
}
