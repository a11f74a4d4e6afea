/*
 * Saves a content dim's used flag when the user toggles its checkbox, writing the whole cached
 * list to KV as JSON.
 */
package ai.ui.list

import ai.ContentDims
import android.widget.CompoundButton
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.service.ContentDim
import com.nornezo.lorvetix.layer.data.KV
import json.JsonSerializer

class UsedCheckedListener(private val holder: ContentDimAdapter.ContentDimViewHolder) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only changes the user pressed count, so the adapter setting isChecked during a bind does
        // not rewrite storage.
        if (!buttonView.isPressed) {
            return
        }
        // The position is read when the event fires, so it follows the row's current place rather
        // than the one it was bound at.
        val adapterPosition = holder.adapterPosition
        val dimsCache = ContentDims.dimsCache
        (dimsCache[adapterPosition] as ContentDim).used = isChecked
        KV.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JsonSerializer.toJson(dimsCache))
    }
}
