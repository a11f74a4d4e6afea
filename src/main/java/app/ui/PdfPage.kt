package app.ui

data class PdfPage(
    val pageIndex: Int,
    val thumbnailPage: Int,
    val width: Int,
    val height: Int,
    var angle: Float,
) {

    companion object {

        @Volatile
        var instanceCount = 0
    }

    // 首次读取时取一个递增的序号
    val cachedValue by lazy {
        instanceCount++
        instanceCount
    }
}
