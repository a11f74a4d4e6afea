package app.crash

/**
 * One row from the app-owned crash directory listing.
 */
internal data class CrashDirEntry(
    /** Entry file name. */
    val name: String,
    /** Last modified epoch millis, or null/0 when unknown. */
    val lastModifiedMs: Long?,
    /** Payload size in bytes. */
    val lengthBytes: Long,
)
