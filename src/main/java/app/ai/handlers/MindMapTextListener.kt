/*
 * Sets the mind map's name from dialog input, first creating a MindMap from 0, the text and the
 * current time if the activity has none, then shows the name.
 */
package app.ai.handlers

import android.text.TextUtils
import app.data.entity.MindMap
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import java.sql.Date

internal class MindMapTextListener(private val activity: AiMindMapActivity) :
    DialogUtils.InputCallback {
    override fun onInput(dialog: AlertDialogHandle, text: String) {
        // Empty input leaves both the mind map and the name field unchanged.
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (activity.mindMap == null) {
            activity.mindMap =
                MindMap(0, text, Date(System.currentTimeMillis()))
        }
        // Runs for new and existing maps alike; for a new map the name already equals the text.
        activity.mindMap!!.name = text
        activity.binding.nameText.setText(activity.mindMap!!.name)
    }

    override fun onCancel(dialog: AlertDialogHandle) {
    }
}
