/*
 * Runs one of four unrelated UI actions chosen by kind, each casting target to the type that
 * action needs. Kind and target must be paired correctly or the cast throws ClassCastException.
 * The actions are a cloud source chooser dialog, a guarded intro sheet, ending a PDF-to-image wait
 * with a toast, and hiding an OCR hint after inactivity.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import app.dialog.IntroSheet
import app.scan.ui.ImportOptionsCallback as IntroSheetListener
import app.search.NoOpRunnable as DialogCancelCallback
import com.nornezo.lorvetix.activity.CloudSourceChooser as CloudOptionCallback
import app.scan.ui.MyFileFragment
import toast.ToastUtil

class MultiActionRunnable(
    val target: Any,
    val kind: Int // selects which action run() performs on target
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cloudActivity = target as CloudActivity
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // The icon and label lists are matched by index, so both must keep the same length
                // and order; a picked entry goes to CloudSourceChooser.
                DialogUtils.showListDialog(
                    cloudActivity,
                    cloudActivity.getString(R.string.a2v),
                    listOf(R.drawable.ns, R.drawable.jz, R.drawable.kq),
                    listOf(cloudActivity.getString(R.string.e6), cloudActivity.getString(R.string.e5), cloudActivity.getString(R.string.e4)),
                    CloudOptionCallback(cloudActivity),
                    DialogCancelCallback()
                )
            }
            1 -> {
                val fragment = target as MyFileFragment
                // The sheet appears only on a resumed fragment that needs refresh, and only while
                // the stored flag is still false, which is also the default when it was never set.
                if (fragment.resumed && fragment.resumed && fragment.needsRefresh && !KV.getBoolean(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)) {
                    IntroSheet(fragment.activity, IntroSheetListener(fragment)).show()
                }
            }
            2 -> {
                val activity = target as PdfToImageActivity
                activity.dismissLoading()
                ToastUtil.create(activity, 0, activity.getString(R.string.e8)).show()
            }
            else -> {
                val activity = target as OcrTakeTextActivity
                // Hides the hint only after more than 3000 ms without action: with a last action
                // at 10000 and now at 13001 it hides, while at 12000 it stays; INVISIBLE keeps its
                // layout space.
                if (System.currentTimeMillis() - activity.lastActionTime > 3000L) {
                    activity.binding.bottomPanel.hintView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
