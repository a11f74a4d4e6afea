/*
 * Picks the ContextManager once, at class initialization: the OpenTelemetry shim class, built
 * reflectively as a ContextManager, if it can be found, or else a FallbackContextManager.
 */
package app.tracing;

import java.util.logging.Level;
import java.util.logging.Logger;

import trace.ContextManager;
import traceinternal.ReflectiveLoader;

public final class ContextManagerHolder {
    public static final Logger LOGGER = Logger.getLogger(ContextManagerHolder.class.getName());
    public static final ContextManager contextManager;

    // Falls back to the built-in manager when the OpenTelemetry shim is absent.
    static {
        ContextManager manager;
        // The shim is looked up through the loader that loaded ContextManager, so it must be
        // visible to that loader.
        ClassLoader classLoader = ContextManager.class.getClassLoader();
        try {
            manager = ReflectiveLoader.createInstance(Class.forName("io.opentelemetry.opencensusshim.OpenTelemetryContextManager", true, classLoader), ContextManager.class);
        } catch (ClassNotFoundException e) {
            LOGGER.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", e);
            manager = new FallbackContextManager();
        }
        contextManager = manager;
    }
}
