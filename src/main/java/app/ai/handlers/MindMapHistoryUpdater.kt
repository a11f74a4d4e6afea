/*
 * Applies a loaded mind map list to the history screen: an empty list shows only the empty view,
 * otherwise the list goes into the adapter and is redrawn.
 */
package app.ai.handlers

import android.view.View
import app.data.entity.MindMap
import com.nornezo.lorvetix.ai.ui.AiMindMapHistoryActivity

internal class MindMapHistoryUpdater(
    private val list: List<MindMap>,
    private val activity: AiMindMapHistoryActivity
) {
    public fun run() {
        if (list.size == 0) {
            activity.binding.recyclerView.visibility = View.INVISIBLE
            activity.binding.emptyView.visibility = View.VISIBLE
        } else {
            activity.binding.recyclerView.visibility = View.VISIBLE
            activity.binding.emptyView.visibility = View.INVISIBLE
            // Appends to any records already held instead of replacing them; this must run on the
            // main thread, as MindMapHistoryLoader arranges.
            activity.mindMapAdapter.records.addAll(list)
            activity.mindMapAdapter.notifyDataSetChanged()
        }
    }
}
