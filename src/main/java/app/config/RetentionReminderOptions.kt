/*
 * Lists the reminder items, the bucket display order, and a separate list of threat items.
 */
package app.config

data class RetentionReminderOptions(
    val bucketOrder: List<Int>,
    val items: List<RetentionItem>,
    val threatItems: List<RetentionItem>
)
