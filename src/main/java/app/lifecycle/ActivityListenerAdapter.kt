/*
 * No-op ActivityListener; subclasses may override onActivityStarted only, since onActivityStopped
 * is final.
 */
package app.lifecycle

import android.app.Activity

open class ActivityListenerAdapter : ActivityListener {
    override fun onActivityStarted(activity: Activity) {
    }

    final override fun onActivityStopped(activity: Activity) {
    }
}
