/*
 * Callback for visibility changes and for the closed notification.
 */
package app.lifecycle

interface StateListener {
    fun onVisibilityChanged(isShowing: Boolean)
    fun onClosed()
}
