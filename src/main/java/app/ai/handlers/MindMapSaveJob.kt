/*
 * Persists the activity's mind map and its collected nodes, then shows the saved name on the main
 * thread. A map that is missing or has an id of 0 or less is created from the text and current
 * time. It is saved once to obtain its id and then saved again. An existing map only has its name
 * replaced before that second save.
 */
package app.ai.handlers

import app.data.entity.MindMap
import ai.TreeExporter
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.sql.Date

class MindMapSaveJob(
    private val activity: AiMindMapActivity,
    private val text: String
) {
    // Saves the mind map and its changed nodes, then shows the new name on the main thread
    suspend fun save() {
        if (activity.mindMap == null || activity.mindMap!!.id <= 0) {
            val mindMap2 = MindMap(
                0,
                this.text,
                Date(System.currentTimeMillis())
            )
            activity.mindMap = mindMap2
            val id = TreeExporter.mainStore.save(mindMap2)
            activity.mindMap!!.id = id.toInt()
        } else {
            activity.mindMap!!.name = this.text
        }
        TreeExporter.mainStore.save(activity.mindMap!!)
        val root = activity.treeData.root

        // activity.nodes is read after this call, so refreshNodes must run first. The root must be
        // non-null, or the !! throws.
        activity.refreshNodes(-1, root!!)

        for (aiNode in activity.nodes) {
            // Nodes with a negative id are not written, but the clear below still drops them.
            if (aiNode.data.id >= 0) {
                val treeNode = aiNode.data
                TreeExporter.auxStore.save(treeNode)
            }
        }
        activity.nodes.clear()
        // The stores are called on the caller's dispatcher, and only the UI work switches to Main.
        withContext(Dispatchers.Main) {
            activity.binding.nameText.text = activity.mindMap!!.name
            ToastUtil.makeText(
                activity.applicationContext,
                R.string.q_
            ).show()
        }
    }
}
