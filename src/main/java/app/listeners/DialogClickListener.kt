/*
 * A click listener that opens a text input dialog, with kind choosing the activity and the
 * callback. Kind 0 prefills the dialog with the PdfSettingActivity's pdfSettings.text and sends
 * the entry to PageNumberInputCallback. Any other kind opens a dialog with an empty prefill on an
 * AiWriteContentDimActivity, handled by ContentDimAddListener. The activity must match the kind,
 * or the cast throws.
 */
package app.listeners

import android.view.View

import app.ai.handlers.ContentDimAddListener

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity as PdfSettingActivity
import app.listeners.CreatePdfFileNameListener as PageNumberInputCallback
import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity
import com.nornezo.lib.util.DialogUtils as DialogUtil

class DialogClickListener(
    val activity: BaseActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
    // Both dialogs use the platform's OK and Cancel strings for their buttons.
    0 -> {
        val settingActivity = activity as PdfSettingActivity
        DialogUtil.showInputDialog(
            settingActivity,
            settingActivity.getString(R.string.a3w),
            settingActivity.pdfSettings.text,
            settingActivity.getString(android.R.string.ok),
            settingActivity.getString(android.R.string.cancel),
            PageNumberInputCallback(settingActivity),
        )
    }
    else -> {
        val dimActivity = activity as AiWriteContentDimActivity
        val string = dimActivity.getString(R.string.l7)
        val string1 = dimActivity.getString(android.R.string.ok)
        val string2 = dimActivity.getString(android.R.string.cancel)
        DialogUtil.showInputDialog(dimActivity, string, "", string1, string2, ContentDimAddListener(dimActivity))
    }
        }
    }
}
