/*
 * When MiscUtil.hasClipboard reports true, shows a confirmation bottom sheet that has
 * ImageRewriteCallback as its callback; otherwise nothing is shown.
 */
package app.ai.handlers

import app.dialog.ConfirmBottomSheet
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ImageRewriteCallback
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import com.nornezo.lib.util.MiscUtil

internal class RewriteClipboardPrompt(private val activity: AiRewriteActivity) : Runnable {
    public override fun run() {
        if (MiscUtil.hasClipboard(activity)) {
            // Text comes from R.string.a2o and R.string.bm plus the platform OK and Cancel labels;
            // the final false goes to ConfirmBottomSheet as it is.
            ConfirmBottomSheet(
                activity, ImageRewriteCallback(activity), activity.getString(R.string.a2o),
                activity.getString(R.string.bm), activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel), false
            ).show()
        }
    }
}
