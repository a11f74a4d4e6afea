/*
 * Puts a finished thumbnail into the filter adapter's per-position cache and refreshes only that
 * row.
 */
package app.filter

import android.graphics.Bitmap
import android.util.SparseArray

import com.nornezo.lorvetix.activity.image.filter.SelectFiltersActivity
import app.ui.FilterAdapter as AdapterImfoDialogQuery

class FilterBitmapTask(
    val activity: SelectFiltersActivity,
    val position: Int,
    val bitmap: Bitmap
) : Runnable {

    override fun run() {
        val adapter: AdapterImfoDialogQuery = activity.adapter
        val i: Int = position
        val thumbnail: Bitmap = bitmap
        val thumbnails: SparseArray<Bitmap> = adapter.thumbnails
        // SparseArray.put replaces any bitmap already stored for the same position.
        thumbnails.put(i, thumbnail)
        // Only this position is rebound, not the whole list.
        adapter.notifyItemChanged(i)
    }
}
