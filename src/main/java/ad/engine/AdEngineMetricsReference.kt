/*
 * Wraps an engine as a no-argument function object whose invoke returns that engine's
 * snapshotMetrics result, so metrics retrieval can be held as a plain Function0.
 */
package ad.engine

import app.util.text.StringDecoder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [AdEngine.snapshotMetrics].
 */
internal class AdEngineMetricsReference(engine: AdEngine) : FunctionReferenceImpl(
    0,
    engine,
    AdEngine::class.java,
    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
    0
), Function0<Any?> {
    override fun invoke(): Any? {
        // The receiver is the engine given to the constructor, so this cast holds.
        return (receiver as AdEngine).snapshotMetrics()
    }
}
