/*
 * Dispatches a click by type. With 0, IntroSheet.IntroListener.onCancel runs first and the click
 * event is logged afterwards. Any other value treats target as AiMindMapActivity and saves its
 * mind map under its name, or asks for input first when the map has no usable name.
 */
package app.dialog

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ai.handlers.MindMapSaveJob
import app.ai.handlers.MindMapSendListener
import app.util.text.StringDecoder

class MindMapClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (target as IntroSheet.IntroListener).onCancel()
                MiscUtil.logClickEvent(
                    StringDecoder.xorDecode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }

            else -> {
                val mindMapActivity = target as AiMindMapActivity
                // A null map and an empty name both lead here. The dialog shows the root node's
                // title as its second text, and its result goes to MindMapSendListener. Returning
                // skips the save, so nothing is written until that listener acts.
                if (mindMapActivity.mindMap == null || TextUtils.isEmpty(mindMapActivity.mindMap!!.name)) {
                    DialogUtils.showDialog(
                        mindMapActivity,
                        mindMapActivity.getString(R.string.l6),
                        mindMapActivity.getTreeModel().rootNode.value.title,
                        mindMapActivity.getString(android.R.string.ok),
                        mindMapActivity.getString(android.R.string.cancel),
                        MindMapSendListener(mindMapActivity)
                    )
                    return
                }
                // The save runs on Dispatchers.IO, off the main thread. Because it is launched in
                // the activity's lifecycleScope, it is cancelled when that scope ends.
                mindMapActivity.lifecycleScope.launch(Dispatchers.IO) {
                    MindMapSaveJob(
                        mindMapActivity,
                        mindMapActivity.mindMap!!.name
                    ).save()
                }
            }
        }
    }
}
