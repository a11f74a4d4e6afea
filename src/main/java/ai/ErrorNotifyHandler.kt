/*
 * Ignores the message and exception and passes a new FailedResult to callback.
 */
package ai

class ErrorNotifyHandler(val callback: (FailedResult) -> Unit) : (String, Throwable) -> Unit {
    override fun invoke(message: String, exception: Throwable) {
        callback.invoke(FailedResult())
    }
}
