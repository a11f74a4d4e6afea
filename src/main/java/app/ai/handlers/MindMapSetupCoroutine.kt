/*
 * Clears the auxiliary-store entries for the current mind map's id and writes the map to the main
 * store. It then refreshes the activity on the main thread. Both mindMap!! reads throw if mindMap
 * is null.
 */
package app.ai.handlers

import ai.TreeExporter
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MindMapSetupCoroutine(private val activity: AiMindMapActivity) {
    suspend fun run() {
        TreeExporter.auxStore.deleteByMapId(activity.mindMap!!.id)
        TreeExporter.mainStore.update(activity.mindMap!!)
        withContext(Dispatchers.Main) {
            activity.refresh(true)
        }
    }
}
