package app.ai.handlers

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lib.util.DialogUtils
import dialog.AlertDialogHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MindMapSendListener(private val activity: AiMindMapActivity) :
    DialogUtils.InputCallback {
    override fun onInput(dialog: AlertDialogHandle, text: String) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            MindMapSaveJob(activity, text).run()
        }
    }

    override fun onCancel(dialog: AlertDialogHandle) {
    }
}
