/*
 * Deletes a user-added content dim when its delete icon is tapped, stores the shortened list as
 * JSON through KV, and tells the adapter the row is gone.
 */
package ai.ui.list

import ai.ContentDims
import android.view.View
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.service.ContentDim
import com.nornezo.lorvetix.layer.data.KV
import json.JsonSerializer

class DeleteClickListener(private val contentDim: ContentDim, private val listener: ContentDimAdapter.ContentDimViewHolder, private val adapter: ContentDimAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        if (contentDim.nameRes != null) {
            return
        }
        // The holder's current position doubles as the index into dimsCache: with three default
        // ids, position 3 removes dimsCache[3], while positions 0 to 2 are kept.
        val adapterPosition = listener.adapterPosition
        // Only user-added entries after the defaults are removed from the stored list.
        if (adapterPosition >= ContentDims.defaultDimResIds.size) {
            val dimsCache = ContentDims.dimsCache
            dimsCache.removeAt(adapterPosition)
            KV.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JsonSerializer.toJson(dimsCache))
        }
        adapter.notifyItemRemoved(listener.adapterPosition)
    }
}
