/*
 * Callback for activity start and stop, given the top activity.
 */
package app.lifecycle

import android.app.Activity

interface ActivityListener {
    fun onActivityStarted(topActivity: Activity)
    fun onActivityStopped(topActivity: Activity)
}
