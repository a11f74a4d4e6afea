/*
 * Ignores the message and exception, sends callback a new FailedResult and discards its return
 * value.
 */
package ai

class ErrorLogHandler(val callback: (FailedResult) -> Any?) : (String, Throwable) -> Unit {
    override fun invoke(message: String, exception: Throwable) {
        callback.invoke(FailedResult())
    }
}
