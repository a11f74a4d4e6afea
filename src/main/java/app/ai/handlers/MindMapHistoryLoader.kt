/*
 * Reads every stored mind map, then switches to the main dispatcher so that MindMapHistoryUpdater
 * changes views only on the main thread.
 */
package app.ai.handlers

import ai.TreeExporter
import com.nornezo.lorvetix.ai.ui.AiMindMapHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MindMapHistoryLoader(private val activity: AiMindMapHistoryActivity) {
    public suspend fun load() {
        val list = TreeExporter.mainStore.getAll()
        withContext(Dispatchers.Main) { MindMapHistoryUpdater(list, activity).run() }
    }
}
