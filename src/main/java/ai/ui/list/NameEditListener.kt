package ai.ui.list

import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.DialogUtils
import ai.ContentDims
import dialog.AlertDialogHandle

class NameEditListener(val holder: NameEditAdapter.NameEditHolder, val adapter: NameEditAdapter): DialogUtils.InputCallback {

    override fun onInput(dialog: AlertDialogHandle, input: String) {
        val trim = input.trim().toString()
        if (ContentDims.hasDimNamed(trim)) {
            return
        }
        val index = holder.adapterPosition
        if (index > ContentDims.defaultDimResIds.size) {
            ContentDims.dimsCache[index].nameText = input
            KV.putString(be.c_2.a(byteArrayOf(), byteArrayOf()), s1.j.d(ContentDims.dimsCache))
        }
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    override fun onCancel(dialog: AlertDialogHandle) {

    }
}
