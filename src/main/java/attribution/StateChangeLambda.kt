/*
 * Adapts a TransitionCallback to a Kotlin function type. The callbacks can then call it as
 * callback(previous, new) with two UserSource values.
 */
package attribution

import app.ads.runtime.TransitionCallback
import kotlin.jvm.functions.Function2

class StateChangeLambda(private val handler: TransitionCallback) : Function2<UserSource, UserSource, Unit> {
    override fun invoke(p1: UserSource, p2: UserSource) {
        handler.invoke(p1, p2)
    }
}
