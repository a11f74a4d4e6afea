/*
 * Wraps a lambda in a callback that is registered at default priority on the activity's back
 * dispatcher. The callback is returned as Any and must be handed back for unregistering. A null
 * handle, or one that is not a callback, is ignored.
 */
package app.fullscreen

import android.app.Activity
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object BackCallbackRegistrar {
    fun registerBackCallback(activity: Activity, closeNaturally: () -> Unit): Any {
        val callback = FunctionBackCallback(closeNaturally)
        activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
        return callback
    }
    fun unregisterBackCallback(activity: Activity, callback: Any?) {
        (callback as? OnBackInvokedCallback)?.let(activity.onBackInvokedDispatcher::unregisterOnBackInvokedCallback)
    }
}
