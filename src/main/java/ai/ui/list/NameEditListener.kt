/*
 * Handles the rename dialog for a content dimension. A trimmed name that is already in use is
 * ignored. Otherwise, for positions past the default dimensions, the name is stored in dimsCache
 * and the whole cache is saved as JSON through KV.
 */
package ai.ui.list

import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.DialogUtils
import ai.ContentDims
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

class NameEditListener(val holder: ContentDimAdapter.ContentDimViewHolder, val adapter: ContentDimAdapter): DialogUtils.InputCallback {

    override fun onInput(dialog: AlertDialogHandle, input: String) {
        val trim = input.trim().toString()
        if (ContentDims.hasDimNamed(trim)) {
            return
        }
        val index = holder.adapterPosition
        // Positions below the default count are left unchanged but still redrawn. dimsCache is
        // indexed by adapter position, so rows and cache must stay in the same order.
        if (index >= ContentDims.defaultDimResIds.size) {
            ContentDims.dimsCache[index].nameText = input
            KV.putString(be.c_2.a(byteArrayOf(), byteArrayOf()), json.JsonSerializer.toJson(ContentDims.dimsCache))
        }
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    override fun onCancel(dialog: AlertDialogHandle) {

    }
}
