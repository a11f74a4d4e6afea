/*
 * Static wrappers, callable from Java, that send messages to AFLogger under the OTHER tag.
 */
package com.appsflyer.internal

import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.LogTag

object ConnectorLogger {
    private val logTag: LogTag = LogTag.OTHER

    @JvmStatic
    fun d(message: String) {
        // The one-argument d always passes true in the slot that the two-argument overload fills
        // from shouldRemoteDebug, and w always passes false there.
        AFLogger.d(logTag, message, true)
    }

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) {
        // A null message becomes the text "null", and a null throwable is replaced by a new
        // NullPointerException, so AFLogger always gets non-null values.
        AFLogger.e(
            logTag,
            message ?: "null",
            throwable ?: (NullPointerException("Invoked with null Throwable")),
            false,
            false,
            false,
            false
        )
    }

    @JvmStatic
    fun w(message: String) {
        AFLogger.w(logTag, message, false)
    }

    @JvmStatic
    fun d(message: String, shouldRemoteDebug: Boolean) {
        AFLogger.d(logTag, message, shouldRemoteDebug)
    }

    @JvmStatic
    fun e(message: String?, throwable: Throwable?, printThrowable: Boolean) {
        // The only difference from the two-argument e is that printThrowable fills the fifth slot,
        // which is otherwise false.
        AFLogger.e(
            logTag,
            message ?: "null",
            throwable ?: (NullPointerException("Invoked with null Throwable")),
            false,
            printThrowable,
            false,
            false
        )
    }
}
