package ai.ui.list

import ai.TreeExporter
import app.data.entity.MindMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** A history row's delete: the map and its nodes go, then the row. */
class MindMapBindCoroutine(
    private val mindMap: MindMap,
    private val adapter: HistoryAdapter,
    private val holder: HistoryAdapter.HistoryViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in TreeExporter.auxStore.getAll(mindMap.id)) {
            TreeExporter.auxStore.deleteById(item.id)
        }
        TreeExporter.mainStore.delete(mindMap)
        withContext(Dispatchers.Main) {
            val position = adapter.records.indexOf(mindMap)
            if (position >= 0) {
                adapter.records.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }
}
