/*
 * Error callback that ignores the message and throwable and only reports a FailedResult to its
 * handler.
 */
package ai

import app.ai.handlers.MindMapResultHandler

class ErrorHandler(val callback: MindMapResultHandler) : (String, Throwable) -> Unit {
    override fun invoke(
        errMsg: String,
        err: Throwable
    ) {
        callback.invoke(FailedResult())
    }
}
