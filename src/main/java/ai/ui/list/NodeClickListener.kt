package ai.ui.list

import android.view.View
import app.data.entity.MindMapItem

class NodeClickListener(val binder: MindNodeBinder, val node: cc.c_2<MindMapItem>): View.OnClickListener {

    override fun onClick(v: View?) {
        binder.onNodeClick.invoke(node.c)
    }
}
