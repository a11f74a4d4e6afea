package app.ads

import com.gyso.treeview.model.NodeModel

/** Visits the nodes of a mind map's tree, one after another. */
interface NodeVisitor {
    fun visit(element: NodeModel<*>)
}
