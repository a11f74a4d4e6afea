/*
 * Opens a rename dialog for a user-added content dim, prefilled with its current name, and hands
 * the result to NameEditListener together with the holder and adapter.
 */
package ai.ui.list

import android.view.View
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.service.ContentDim
import com.nornezo.lib.util.DialogUtils

class NameEditClickListener(private val contentDim: ContentDim, private val listener: ContentDimAdapter.ContentDimViewHolder, private val adapter: ContentDimAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        // Built-in entries are ignored here as well, apart from the adapter hiding their actions.
        if (contentDim.nameRes != null) {
            return
        }
        val ctx = adapter.activity
        DialogUtils.showInputDialog(ctx, ctx.getString(R.string.a5f), contentDim.nameText, ctx.getString(android.R.string.ok), ctx.getString(android.R.string.cancel), NameEditListener(listener, adapter))
    }
}
