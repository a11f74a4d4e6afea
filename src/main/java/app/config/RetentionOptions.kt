/*
 * Groups the notification, runtime, policy, toolbar and reminder settings with a default icon
 * resource.
 */
package app.config

import com.nornezo.lorvetix.R

data class RetentionOptions(
    val notification: RetentionNotificationOptions,
    val runtime: RetentionRuntimeOptions,
    val policy: RetentionPolicy,
    val toolbar: RetentionToolbarOptions,
    val reminders: RetentionReminderOptions,
    val defaultIconRes: Int = R.drawable.nr
)
