/*
 * Wraps the engine's reset as a no-argument function for callback use.
 */
package ad.engine

class EngineResetAction(private val engine: AdEngine) : Function0<Unit> {
    override fun invoke() {
        engine.reset()
    }
}
