/*
 * Carries out one menu action for a single cloud item, chosen by comparing actionId against
 * ViewIds constants in a fixed order. Every branch except a0_ first logs a click event. It then
 * shows a dialog whose listener receives the fragment and item, queues a DeferredActionFunction on
 * runAsync, or opens SelectCloudFilesActivity for a result. MenuSelectionListener hands these
 * tasks to the fragment's checkLockThen.
 */
package app.scan.ui

import android.content.Intent
import androidx.camera.core.processing.b_2
import androidx.camera.core.processing.h
import androidx.fragment.app.FragmentActivity
import app.search.NoOpRunnable
import app.util.text.StringDecoder
import cloud.CloudFile
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.R.ViewIds
import com.nornezo.lorvetix.activity.SelectCloudFilesActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil

/**
 * index is passed on only to the listeners of the zd, zl and a0h option dialogs; the other
 * branches ignore it.
 */
internal class MenuActionTask(
    private val actionId: Int,
    private val index: Int,
    private val item: CloudFile,
    private val fragment: FileListFragment
) : Runnable {

    /**
     * The first matching id wins, and an id that matches no branch makes the task do nothing.
     */
    override fun run() {
        if (this.actionId == ViewIds.zn) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val activity: FragmentActivity = this.fragment.requireActivity()
            // The OK and Cancel labels come from the platform's android.R strings, so they follow
            // the system locale.
            DialogUtils.showConfirmDialog(
                activity,
                this.fragment.getString(R.string.a44),
                this.fragment.getString(R.string.ey),
                this.fragment.getString(android.R.string.ok),
                this.fragment.getString(android.R.string.cancel),
                b_2(this.fragment, this.item, 1),
                null
            )
        } else if (this.actionId == ViewIds.a0_) {
            // Goes straight to the fragment's static handleItemClick without logging a click
            // event.
            FileListFragment.handleItemClick(this.fragment, this.item)
        } else if (this.actionId == ViewIds.zh) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            // The work is queued through runAsync rather than run inline; 0 is passed to
            // DeferredActionFunction as it stands.
            this.fragment.runAsync(DeferredActionFunction(this.fragment, this.item, 0))
        } else if (this.actionId == ViewIds.a0g) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            // item.name!! throws if the name is null, before any dialog appears; the current name
            // is passed to the input dialog.
            DialogUtils.showInputDialog(
                this.fragment.requireActivity(),
                this.fragment.getString(R.string.wu),
                this.item.name!!,
                this.fragment.getString(android.R.string.ok),
                this.fragment.getString(android.R.string.cancel),
                FileActionCallback(this.fragment, this.item))
        } else if (this.actionId == ViewIds.zd) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            // Icons and labels pair up by position, two each; the same two drawables are reused in
            // the zl and a0h branches.
            DialogUtils.showOptionsDialog(
                this.fragment.requireActivity(),
                this.fragment.getString(R.string.a23),
                listOf(R.drawable.ns, R.drawable.jz),
                listOf(
                    this.fragment.getString(R.string.a25),
                    this.fragment.getString(R.string.a24)), ImportOptionListener(this.index, this.item, this.fragment), NoOpRunnable())
        } else if (this.actionId == ViewIds.zl) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            DialogUtils.showOptionsDialog(
                this.fragment.requireActivity(),
                this.fragment.getString(R.string.a2_),
                listOf(R.drawable.ns, R.drawable.jz),
                listOf(
                    this.fragment.getString(R.string.a2b),
                    this.fragment.getString(R.string.a2a)), FilePickerChoiceListener(this.index, this.item, this.fragment), NoOpRunnable())
        } else if (this.actionId == ViewIds.a08) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            // The picked result comes back through onActivityResult and is handed to resultCallback
            this.fragment.resultCallback = h(this.item, this.fragment, 1)
            // The single-entry list carries this item's id and goes into the intent as a string
            // array extra.
            val list = ArrayList<String>()
            list.add(this.item.id)
            val intent = Intent(
                this.fragment.activity, SelectCloudFilesActivity::class.java)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            intent.putStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), list)
            intent.putExtra(
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                this.fragment.getString(R.string.ov))
            // Started from the fragment, so the result is delivered to the fragment's
            // onActivityResult with request code 99999.
            this.fragment.startActivityForResult(intent, 99999)
        } else if (this.actionId == ViewIds.a0h) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            DialogUtils.showOptionsDialog(
                this.fragment.requireActivity(),
                this.fragment.getString(R.string.a3a),
                listOf(R.drawable.ns, R.drawable.jz),
                listOf(
                    this.fragment.getString(R.string.a3c),
                    this.fragment.getString(R.string.a3b)), SourcePickListener(this.index, this.item, this.fragment), NoOpRunnable())
        }
    }
}
