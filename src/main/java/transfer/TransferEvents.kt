package transfer

enum class DownloadEventType { START, PROGRESS, COMPLETE, REMOVE }

enum class UploadEventType { START, PROGRESS, COMPLETE, REMOVE }

/** A cloud file's download state, posted on EventBus while the drive reads it into the cache. */
data class DownloadEvent(
    @JvmField val fileId: String,
    @JvmField val fileName: String?,
    @JvmField val type: DownloadEventType,
    @JvmField val bytes: Long = 0L,
    @JvmField val total: Long = 0L,
) {
    val progress get() = if (total <= 0L) 0 else (bytes * 100 / total).toInt()

    // The file's name and id under the names the file list reads.
    val path get() = fileName ?: ""
    val status get() = fileId
}

/** A file's upload state, posted on EventBus while the drive takes it. */
data class UploadEvent(
    @JvmField val fileId: String,
    @JvmField val fileName: String?,
    @JvmField val type: UploadEventType,
    @JvmField val bytes: Long = 0L,
    @JvmField val total: Long = 0L,
) {
    val progress get() = if (total <= 0L) 0 else (bytes * 100 / total).toInt()

    // The file's name and id under the names the file list reads.
    val path get() = fileName ?: ""
    val status get() = fileId
}
