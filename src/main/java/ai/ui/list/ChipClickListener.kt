package ai.ui.list

import android.view.View
import chat.data.RewriteStyle

/** A chip of the rewrite styles: it becomes the picked one, and its dialog is told. */
class ChipClickListener(val adapter: ChipAdapter, val position: Int, val style: RewriteStyle) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.adHandler.invoke(style)
    }
}
