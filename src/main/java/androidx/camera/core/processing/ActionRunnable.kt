/*
 * Runs one of six UI actions by kind, casting target in each branch. Most branches hide loading
 * state, close an output, finish a screen or refresh a subtitle. Kind 2 starts a rename of the
 * single selected document. It finds that document's position in the adapter, then opens an input
 * dialog prefilled with its current name and hands the position to the rename callback.
 */
package androidx.camera.core.processing

import android.app.Activity
import androidx.camera.core.SurfaceOutput
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.activity.ManageDocActivity
import com.nornezo.lorvetix.activity.ManageDocRenameCallback
import com.nornezo.lorvetix.activity.image.doodle.AddSignatureActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import app.data.entity.Document2
import app.scan.ui.FileListFragment
import app.util.text.StringDecoder

class ActionRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as SurfaceOutput).close()
            1 -> {
                val cloudActivity = target as CloudActivity
                // 4 is View.INVISIBLE, so the progress container keeps its layout space.
                cloudActivity.getBinding().progress.container.visibility = 4
                cloudActivity.hideLoading()
            }
            2 -> {
                val manageDocActivity = target as ManageDocActivity
                val str = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MiscUtil.logClickEvent(str)
                // The cast requires the adapter to return an ArrayList; any other list type throws
                // ClassCastException.
                val selectedItems = manageDocActivity.adapter.getSelectedItems() as ArrayList<Document2>
                // renaming works on exactly one selected document
                if (selectedItems.size == 1) {
                    val get = selectedItems[0]
                    val adapter = manageDocActivity.adapter
                    val items = adapter.items
                    val size = items.size
                    var index = -1
                    for (i in 0 until size) {
                        val obj = items[i]
                        // Every item must be a Document2 here, because the cast has no type check
                        // before it.
                        val document = obj as Document2
                        if (get.id == document.id) {
                            index = i
                            break
                        }
                    }
                    // If no id matches, index stays -1 and is still passed to the callback.
                    val singleLineEditTextCallback = ManageDocRenameCallback(manageDocActivity, get, index)
                    // The dialog starts from the document's current name and uses the platform's
                    // OK and Cancel labels.
                    DialogUtils.showInputDialog(manageDocActivity, manageDocActivity.getString(R.string.wu), get.name, manageDocActivity.getString(android.R.string.ok), manageDocActivity.getString(android.R.string.cancel), singleLineEditTextCallback)
                }
            }
            3 -> {
                val addSignatureActivity: Activity = target as AddSignatureActivity
                addSignatureActivity.finish()
            }
            4 -> (target as FileListFragment).updateSubtitle()
            else -> com.mbridge.msdk.config.component.midi.monitor.a_2.a(target as com.mbridge.msdk.config.component.midi.monitor.a_2)
        }
    }
}
