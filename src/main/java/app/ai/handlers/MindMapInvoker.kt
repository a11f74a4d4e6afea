package app.ai.handlers

import ai.TreeExporter
import com.gyso.treeview.model.NodeModel as TreeNode
import app.data.entity.MindMapItem
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity

// Runs the activity's startup task, then starts the export for the given node
// with save and result callbacks that report to the passed callback.
class MindMapInvoker(
    private val activity: AiMindMapActivity,
    private val element: TreeNode<MindMapItem>
) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(callback: (Boolean) -> Unit) {
        activity.runStartupTask()
        val context = activity.getApplicationContext()
        val element2 = element
        TreeExporter.startExport(
            0,
            context,
            element2,
            activity.getTreeModel().root,
            MindMapSaveCallback(activity, element2, callback),
            MindMapResultHandler(activity, callback)
        )
    }
}
