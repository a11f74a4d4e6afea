/*
 * Quiet-hours bounds as hours of the day; the defaults 23 to 7 wrap past midnight.
 */
package app.config

data class QuietHoursOptions(
    val startHourInclusive: Int = 23,
    val endHourExclusive: Int = 7
)
