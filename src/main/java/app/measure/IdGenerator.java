/*
 * Holds the NO_ID constant, set to 0 in the static block.
 */
package app.measure;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    public static final int NO_ID;

    static {
        NO_ID = 0;
        new AtomicInteger(1);
    }
}
