/*
 * Adapts mind map items to a tree view. Each node view is inflated from a card layout, and at bind
 * time CardBinder fills it with the node's item. A tap on the card goes through NodeClickListener
 * to the onNodeClick action given to the constructor.
 */
package ai.ui.list

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.gyso.treeview.TreeViewContainer
import com.gyso.treeview.adapter.TreeViewAdapter
import com.gyso.treeview.holder.TreeViewHolder
import com.gyso.treeview.model.NodeModel
import com.nornezo.lorvetix.R
import app.binding2.CardFrameBinding
import ui.card.CardBinder
import app.ai.handlers.MindMapDialogAction
import app.data.entity.MindMapItem

class MindNodeBinder(val onNodeClick: MindMapDialogAction) : TreeViewAdapter<MindMapItem>() {

    override fun onBindViewHolder(holder: TreeViewHolder<MindMapItem>) {
        // The holder can be cast to MindNodeViewHolder because onCreateViewHolder always returns
        // that type.
        val node = holder.node.value as MindMapItem
        CardBinder.bindCard(node, (holder as MindNodeViewHolder<*>).view)
        holder.view.setOnClickListener(NodeClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: TreeViewContainer, node: NodeModel<MindMapItem>): MindNodeViewHolder<MindMapItem> {
        // Inflating with a null parent means any layout_ attributes on the layout's root are
        // ignored.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.fu, null, false)
        val binding = CardFrameBinding.bind(inflatedView)
        val root = binding.root
        val itemView = MindNodeViewHolder<MindMapItem>(root, node)
        val titleView: TextView = root.findViewById(R.id.am8)
        val cardView: CardView = root.findViewById(R.id.j2)
        return itemView
    }

    /**
     * AiMindItem is a type parameter here, not a class; onCreateViewHolder binds it to
     * MindMapItem.
     */
    class MindNodeViewHolder<AiMindItem>(view: View, node: NodeModel<AiMindItem>) : TreeViewHolder<AiMindItem>(view, node)
}
