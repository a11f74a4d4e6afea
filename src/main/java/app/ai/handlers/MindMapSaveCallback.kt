package app.ai.handlers

import com.gyso.treeview.model.NodeModel as TreeNode
import app.data.entity.MindMapItem
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import java.sql.Date

class MindMapSaveCallback(
    private val activity: AiMindMapActivity,
    private val node: TreeNode<MindMapItem>,
    private val callback: (Boolean) -> Unit
) : (List<String>) -> Unit {
    /**
     * Process and Update Mind Map Nodes
     *
     * Adds each extracted topic as a child node of the parent node.
     *
     * @param extractedTags List of topic names extracted by the AI.
     */
    override fun invoke(extractedTags: List<String>) {
        activity.hideLoading()

        for (title in extractedTags) {
            val childItem = MindMapItem(
                0,
                mindMapId = node.data.mindMapId,
                title = title,
                parentId = node.data.id,
                style = null,
                createTime = Date(System.currentTimeMillis())
            )

            // Add the new node as a child of the current node
            activity.binding.treeView.editor.addChildNodes(node, TreeNode(childItem))
        }

        callback.invoke(true)
    }
}
