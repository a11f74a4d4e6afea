/*
 * Kinds of app event passed to SessionManager.dispatchEvent.
 */
package app.lifecycle

enum class AppEventType {
    NOTIFICATION_CLICK,
    APP_OPEN,
    APP_CLOSE
}
