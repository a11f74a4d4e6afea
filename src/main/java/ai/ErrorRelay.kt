/*
 * Passes the throwable from a failed send straight to the SummaryFallback and drops the tag.
 */
package ai

internal class ErrorRelay(
    private val fallback: SummaryFallback
) : (String, Throwable) -> Unit {

    override fun invoke(
        traceTag: String,
        throwable: Throwable
    ) {
        fallback(throwable)
    }
}
