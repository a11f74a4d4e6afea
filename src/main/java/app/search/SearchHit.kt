package app.search

import app.data.entity.Document2
import app.data.entity.Image2

/** A page of a scan met by the in-app search: the page, its scan, its position among the scan's [total] pages. */
class SearchHit(
    @JvmField val image: Image2,
    @JvmField val document: Document2,
    @JvmField val index: Int,
    @JvmField val total: Int,
)
