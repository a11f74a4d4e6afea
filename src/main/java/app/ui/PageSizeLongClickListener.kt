/*
 * Handles a long press on a page-size row. A size whose width and height match a default only
 * shows a toast and is kept. Any other size opens a confirmation dialog that runs RemoveScanTask
 * for this position and size on confirm and does nothing on cancel.
 */
package app.ui

import android.view.View
import app.search.NoOpRunnable
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.PageSize
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.DialogUtils
import toast.ToastUtil

/**
 * 长按：预设尺寸只给出提示，否则弹出确认对话框。
 */
class PageSizeLongClickListener(
    val position: Int,
    val pageSize: PageSize,
    val adapter: PageSizeAdapter
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val activity = adapter.activity
        // Only the dimensions are compared, so a custom size equal to a default is also treated as
        // predefined.
        val isPredefined = ScanService.defaultPageSizes.any {
            it.width == pageSize.width && it.height == pageSize.height
        }
        if (isPredefined) {
            ToastUtil.makeText(com.nornezo.lorvetix.R.string.d6, activity, 1).show()
            // Returning true consumes the long press, so no ordinary click follows it.
            return true
        }
        val title = activity.getString(com.nornezo.lorvetix.R.string.a44)
        val message = activity.getString(com.nornezo.lorvetix.R.string.g1)
        val positive = activity.getString(android.R.string.ok)
        val negative = activity.getString(android.R.string.cancel)
        val onYes = RemoveScanTask(position, pageSize, adapter)
        val onNo = NoOpRunnable()
        DialogUtils.showConfirmDialog(activity, title, message, positive, negative, onYes, onNo)
        return true
    }
}
