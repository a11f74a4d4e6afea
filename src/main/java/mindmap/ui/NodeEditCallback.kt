package mindmap.ui

import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import com.nornezo.lib.util.DialogUtils

/** The node's new text from the node style sheet's text dialog. */
class NodeEditCallback(private val sheet: NodeStyleSheet) : DialogUtils.InputCallback {
    override fun onInput(dialog: AlertDialogHandle, input: String) {
        if (input.isEmpty()) return
        sheet.nodeText = input
        sheet.applyStyle()
    }

    override fun onCancel(dialog: AlertDialogHandle) {}
}
