/*
 * Holds a page's index, thumbnail page and optional size, and registers with LazyFactory whenever
 * constructed.
 */
package app.ui

import app.util.LazyFactory

data class CreateLitePdfPage(
    val pageIndex: Int,
    val thumbnailPage: Int,
    val width: Int = -1,
    val height: Int = -1,
) {

    init {
        LazyFactory.register(androidx.room.w_2(2))
    }

    companion object {
        @Volatile
        @JvmField
        var sequence: Int = 0
    }
}
