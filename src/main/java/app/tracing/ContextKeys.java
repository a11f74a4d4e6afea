/*
 * Holds the single shared key under which FallbackContextManager stores and reads the current
 * Span.
 */
package app.tracing;

import java.util.logging.Logger;

import propagation.Context;
import trace.Span;

@Deprecated
public final class ContextKeys {
    public static final Context.Key<Span> CONTEXT_KEY;

    static {
        Logger logger = Context.LOGGER;
        CONTEXT_KEY = new Context.Key<>();
    }
}
