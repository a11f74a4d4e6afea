package ai.ui.list

import ai.HistoryRecorder
import app.data.entity.NoteBookItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes the notebook entry from storage, then drops its row on the main thread.
internal class NotebookBindCoroutine(
    private val item: NoteBookItem,
    private val adapter: AiTextNotebookAdapter,
    private val holder: AiTextNotebookAdapter.NotebookViewHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HistoryRecorder.dataStore.noteBookDao.delete(arrayOf(item))
        withContext(Dispatchers.Main) {
            val items = adapter.items
            // the entry's own row: the holder may show another row by now, or none once it was dropped
            val position = items.indexOf(item)
            if (position >= 0) {
                items.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }
}
