/*
 * Permission callback for the OCR screen. Both outcomes hide loading, and a denial also shows the
 * permission-required notice with the bq string.
 */
package app.ai.handlers

import app.home.PermissionHelper
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lib.util.MiscUtil

internal class OcrPermissionCallback(
    private val activity: OcrTakeTextActivity
) : PermissionHelper.PermissionCallback {
    override fun onGranted() = activity.hideLoading()

    override fun onDenied() {
        activity.hideLoading()
        MiscUtil.showPermissionRequired(
            activity,
            activity.getString(R.string.bq)
        )
    }
}
