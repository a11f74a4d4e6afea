/*
 * Reports any error to listener as a FailedResult and discards the tag and the throwable.
 */
package ai

import androidx.work.impl.model.f

internal class ErrorLogger(
    private val listener: f
) : (String, Throwable) -> Unit {

    override fun invoke(traceTag: String, throwable: Throwable) {
        listener(FailedResult())
    }
}
