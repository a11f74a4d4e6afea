/*
 * Empty StateListener, so subclasses override only the callbacks they need.
 */
package app.lifecycle

open class StateListenerAdapter : StateListener {
    override fun onVisibilityChanged(isShowing: Boolean) {
    }

    override fun onClosed() {
    }

}
