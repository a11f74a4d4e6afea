/*
 * Bundles the resource and ID settings for notifications: the small icon, the toolbar and reminder
 * channel IDs with their name strings, a fixed toolbar notification ID, a base ID for reminders,
 * and a layout for each display size.
 */
package app.config

import com.nornezo.lorvetix.R

/**
 * Only the two channel IDs lack defaults, and the tiny and middle reminder layouts both default to
 * the same compact layout.
 */
data class RetentionNotificationOptions(
    val smallIconResId: Int = R.drawable.md,
    val toolbarChannelId: String,
    val toolbarChannelNameResId: Int = R.string.d9,
    val reminderChannelId: String,
    val reminderChannelNameResId: Int = R.string.d8,
    val toolbarNotificationId: Int = 105031,
    val reminderNotificationBaseId: Int = 500000,
    val toolbarCollapsedLayoutResId: Int = R.layout.retention_toolbar_notification_compact,
    val toolbarExpandedLayoutResId: Int = R.layout.retention_toolbar_notification_expanded,
    val reminderTinyLayoutResId: Int = R.layout.retention_reminder_notification_compact,
    val reminderMiddleLayoutResId: Int = R.layout.retention_reminder_notification_compact,
    val reminderExpandedLayoutResId: Int = R.layout.retention_reminder_notification_expanded,
    val reminderHeadsUpLayoutResId: Int = R.layout.retention_reminder_notification_headsup
)
