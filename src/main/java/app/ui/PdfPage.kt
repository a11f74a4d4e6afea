package app.ui

/**
 * Holds one PDF page's index, thumbnail page, size and rotation angle. Only angle can change.
 */
data class PdfPage(
    @JvmField val pageIndex: Int,
    @JvmField val thumbnailPage: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField var angle: Float,
) {

    companion object {

        @Volatile
        var instanceCount = 0
    }

    // 首次读取时取一个递增的序号
    val cachedValue by lazy {
        // The counter is shared by all instances, so with the counter at 0 the first read on any
        // instance returns 1 and the next returns 2. The value is not part of equals, because it
        // is not a constructor property.
        instanceCount++
        instanceCount
    }
}
