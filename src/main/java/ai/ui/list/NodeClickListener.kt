/*
 * Forwards a tap on a tree node's view to the binder's onNodeClick action, passing that node's
 * model.
 */
package ai.ui.list

import android.view.View
import app.data.entity.MindMapItem
import com.gyso.treeview.holder.TreeViewHolder

class NodeClickListener(val binder: MindNodeBinder, val node: TreeViewHolder<MindMapItem>): View.OnClickListener {

    override fun onClick(v: View?) {
        binder.onNodeClick.invoke(node.node)
    }
}
