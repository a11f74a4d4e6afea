/*
 * Turns a send failure into a FailedResult passed to the ExpandSpec, ignoring both the tag and the
 * throwable.
 */
package ai

import util.ExpandSpec

internal class ErrorForwarder(
    private val fallback: ExpandSpec
) : (String, Throwable) -> Unit {

    override fun invoke(
        traceTag: String,
        throwable: Throwable
    ) {
        fallback(FailedResult())
    }
}
