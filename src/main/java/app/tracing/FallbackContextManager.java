/*
 * Stores and reads the current Span in a Context chain, passing each Context around inside a
 * ClearListConsumer whose target field carries it.
 */
package app.tracing;

import com.nornezo.lorvetix.activity.ClearListConsumer;

import java.util.logging.Logger;

import propagation.Context;
import propagation.LeafNode;
import propagation.ValueMap;

import trace.BlankSpan;
import trace.ContextManager;
import trace.Span;
import traceinternal.Checks;

public final class FallbackContextManager implements ContextManager {
    @Override
    public final ClearListConsumer withValue(ClearListConsumer holder, Span span) {
        Context ctx = (Context) holder.target;
        // A holder whose target is null is rejected before any entries are read.
        Checks.checkNotNull(ctx, "context");
        Context.Key key = ContextKeys.CONTEXT_KEY;
        ValueMap entries = ctx.entries;
        // With no entries yet, a single LeafNode holding the span becomes the whole map; otherwise
        // the map returned by put is used. The new Context is given ctx as its first constructor
        // argument.
        ValueMap updated = entries == null ? new LeafNode<>(key, span) : entries.put(key.hashCode(), 0, key, span);
        return new ClearListConsumer(new Context(ctx, updated));
    }

    @Override
    public final ClearListConsumer currentContext() {
        Logger logger = Context.LOGGER;
        // Whatever Context the storage reports as current is used; when none is set, Context.ROOT
        // takes its place, so the returned holder never wraps null.
        Context current = Context.StorageHolder.STORAGE.current();
        if (current == null) {
            current = Context.ROOT;
        }
        return new ClearListConsumer(current);
    }

    @Override
    public final Span getValue(ClearListConsumer holder) {
        Context ctx = (Context) holder.target;
        Context.Key<Span> key = ContextKeys.CONTEXT_KEY;
        Checks.checkNotNull(ctx, "context");
        ValueMap entries = ctx.entries;
        Object value;
        if (entries == null) {
            value = null;
        } else {
            value = entries.get(key, key.hashCode(), 0);
        }
        Span span = (Span) value;
        // A context with no entries, or with no span under the key, yields BlankSpan.INSTANCE
        // instead of null.
        if (span == null) {
            return BlankSpan.INSTANCE;
        }
        return span;
    }
}
