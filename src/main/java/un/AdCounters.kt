package un

/** The day counters of the frequency caps: impressions a day, days since the last reset, the window, the last show. */
data class AdCounters(val maxPerDay: Int, val days: Int, val window: Long, val lastRecordedMs: Long)
