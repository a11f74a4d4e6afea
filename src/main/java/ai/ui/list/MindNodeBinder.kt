package ai.ui.list

import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.gyso.treeview.TreeViewContainer
import com.nornezo.lorvetix.R
import app.binding2.CardFrameBinding
import ui.card.CardBinder
import app.ai.handlers.MindMapDialogAction
import app.data.entity.MindMapItem

class MindNodeBinder(val onNodeClick: MindMapDialogAction) : cc.b_2<MindMapItem>() {

    override fun b(holder: cc.c_2<MindMapItem>) {
        val node = holder.c.b as MindMapItem
        CardBinder.bindCard(node, (holder as MindNodeViewHolder<*>).b)
        holder.b.setOnClickListener(NodeClickListener(this, holder))
    }

    override fun c(parent: TreeViewContainer, node: hc.b_2<MindMapItem>): MindNodeViewHolder<MindMapItem> {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.fu, null, false)
        val binding = CardFrameBinding.bind(inflatedView)
        val root = binding.root
        val itemView = MindNodeViewHolder<MindMapItem>(0)
        itemView.a = -1
        itemView.b = root
        itemView.c = node
        val titleView: TextView = root.findViewById(R.id.am8)
        val cardView: CardView = root.findViewById(R.id.j2)
        return itemView
    }

    class MindNodeViewHolder<AiMindItem>(i: Int) : cc.c_2<AiMindItem>(0)
}
