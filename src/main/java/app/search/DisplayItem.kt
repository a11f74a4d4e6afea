package app.search

import app.data.entity.Document2
import app.data.entity.Image2
import app.data.entity.MyFile

/** A scan, a page of a scan, or one of my files, as the in-app search lists it. */
class DisplayItem(
    @JvmField val document: Document2?,
    @JvmField val image: Image2?,
    @JvmField val file: MyFile?,
    @JvmField val index: Int,
    @JvmField val total: Int,
) {
    /** The scan met by its own title. */
    @JvmField
    val simpleDocument: Document2? = if (image == null) document else null

    fun isSimpleDocument(): Boolean = simpleDocument != null

    /** Whether the app lock guards it. */
    fun isLocked(): Boolean = (document?.locked ?: file?.locked ?: 0) == 1

    fun hasBadge(): Boolean = isLocked()

    companion object {
        /** The item for what the search reported: a [Document2], a [SearchHit] or a [MyFile]. */
        @JvmStatic
        fun of(item: Any): DisplayItem? = when (item) {
            is Document2 -> DisplayItem(item, null, null, 0, 0)
            is SearchHit -> DisplayItem(item.document, item.image, null, item.index, item.total)
            is MyFile -> DisplayItem(null, null, item, 0, 0)
            else -> null
        }
    }
}

typealias SearchEntry = DisplayItem
