package app.crash

/**
 * Retention bounds for app-owned crash storage.
 */
internal data class CrashRetentionPolicy(
    /** Maximum record age in millis. Default: 72h. */
    val maxReadAgeMillis: Long = 72L * 60 * 60_000,
    /** Max owned records retained. */
    val maxRecordCount: Int = 50,
    /** Max total owned bytes retained; each record counts at most [maxRecordBytes]. */
    val maxTotalBytes: Long = 2L * 1024 * 1024,
    /** Per-record byte cap. */
    val maxRecordBytes: Long = 512L * 1024,
    /** Suffix identifying records owned by this SDK retention policy. */
    val ownedSuffix: String = ".otlp",
)
