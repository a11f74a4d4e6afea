package androidx.camera.core.processing

import app.data.entity.Document2
import app.util.text.StringDecoder
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ManageDocActivity
import com.nornezo.lorvetix.activity.ManageDocRenameCallback

/** Small actions merged into one Runnable; [kind] selects the body run on [target]. */
class n_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The drive's task is over: CloudActivity's loading HUD goes (CloudTaskRunnable).
            1 -> (target as com.nornezo.lorvetix.activity.CloudActivity).hideLoading()
            // The one scan picked on the manage screen is renamed (as ActionRunnable kind 2).
            else -> {
                val activity = target as ManageDocActivity
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val selected = activity.adapter.getSelectedItems()
                if (selected.size == 1) {
                    val doc: Document2 = selected[0]
                    val index = activity.adapter.items.indexOfFirst { it.id == doc.id }
                    DialogUtils.showInputDialog(activity, activity.getString(R.string.wu), doc.title, activity.getString(android.R.string.ok),
                        activity.getString(android.R.string.cancel), ManageDocRenameCallback(activity, doc, index))
                }
            }
        }
    }
}
