/*
 * Takes text typed into an input dialog and, when it is not empty, launches MindMapSaveJob on an
 * IO coroutine in the activity's lifecycle scope; cancelling the dialog does nothing.
 */
package app.ai.handlers

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MindMapSendListener(private val activity: AiMindMapActivity) :
    DialogUtils.InputCallback {
    override fun onInput(dialog: AlertDialogHandle, text: String) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        // lifecycleScope cancels this job if the activity is destroyed before the save finishes.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            MindMapSaveJob(activity, text).save()
        }
    }

    override fun onCancel(dialog: AlertDialogHandle) {
    }
}
