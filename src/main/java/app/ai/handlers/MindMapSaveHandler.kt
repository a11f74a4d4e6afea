package app.ai.handlers

import com.gyso.treeview.model.NodeModel as TreeNode
import app.data.entity.MindMapItem
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lorvetix.layer.data.db.entity.Values

// Save callback for an edited mind map node.
// Updates the MindMapItem's title and style, then refreshes the tree.
class MindMapSaveHandler(
    private val activity: AiMindMapActivity,
    private val node: TreeNode<MindMapItem>
) : (String, Values) -> Unit {
    override fun invoke(title: String, style: Values) {
        (node.value as MindMapItem).title = title
        (node.value as MindMapItem).style = style.fromStringValue(style.toStringValue())
        activity.getTreeAdapter().refresh()
    }
}
