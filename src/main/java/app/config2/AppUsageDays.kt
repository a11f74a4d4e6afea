/*
 * Days since first use, inclusive, and distinct days opened, from TrafficStore.getUsageDays.
 */
package app.config2

data class AppUsageDays(
    val activationDays: Int,
    val usageDays: Int
)
