package app.ai.handlers

import app.ads.NodeVisitor
import com.gyso.treeview.model.NodeModel as TreeNode
import app.data.entity.MindMapItem
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Visitor that stores the tree node whose item has the same id as the given item.
class NodeMatchCallback(
    private val node: MindMapItem,
    private val matchedRef: Ref.ObjectRef<TreeNode<*>>
) : NodeVisitor, Serializable {
    override fun visit(element: TreeNode<*>) {
        val item = element.value as MindMapItem
        if (node.id == item.id) {
            matchedRef.element = element
        }
    }
}
