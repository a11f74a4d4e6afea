package cloud

/**
 * A file or folder of the cloud drive, as the drive lists it. The callers read it under several names (the item's
 * id as fileId, its name as title/fileName, its size as fileSize, its thumbnail as thumbnailLink/thumbnailUrl, its
 * modified time as date).
 */
data class CloudFile(
    @JvmField var path: String = "",
    @JvmField var id: String = "",
    @JvmField var name: String? = null,
    @JvmField var parentId: String? = null,
    @JvmField var mimeType: String? = null,
    @JvmField var fileSize: Long? = null,
    @JvmField var spaceUsed: Long? = null,
    @JvmField var thumbnailLink: String? = null,
    @JvmField var isFolder: Boolean = false,
    @JvmField var createdTime: Long? = null,
    @JvmField var modifiedTime: Long? = null,
    @JvmField var googleDrive: Any? = null,
) {
    val fileId get() = id
    val fileName get() = name ?: ""
    val title get() = name ?: ""
    val size get() = fileSize
    val thumbnailUrl get() = thumbnailLink
    val date get() = modifiedTime ?: createdTime ?: 0L
    val sortKey get() = modifiedTime
    val accountId get() = path
    val kind get() = mimeType
    val extension get() = fileName.substringAfterLast('.', "")
}
