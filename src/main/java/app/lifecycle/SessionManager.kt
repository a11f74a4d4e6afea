/*
 * Contract for session state: listener registration, an active flag, the top activity and context,
 * event dispatch and read-back, and suspend waits for init and readiness.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context

interface SessionManager {

    fun addListener(listener: StateListener)
    fun removeListener(listener: StateListener)

    fun isActive(): Boolean

    fun addActivityListener(listener: ActivityListener)
    fun removeActivityListener(listener: ActivityListener)

    fun getTopActivity(): Activity?
    fun getContext(): Context?

    fun dispatchEvent(type: AppEventType)
    fun getEventType(): AppEventType?

    suspend fun awaitInit()
    suspend fun awaitReady()
}
