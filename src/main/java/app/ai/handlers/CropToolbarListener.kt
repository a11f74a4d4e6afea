/*
 * Handles the crop screen's bottom navigation. One item selects the whole image. One either
 * restores saved crop points or starts an async task on the current bitmap. The last two rotate
 * the image a quarter turn each way on a background task.
 */
package app.ai.handlers

import android.view.MenuItem
import com.applovin.impl.od
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity
import com.nornezo.lib.util.MiscUtil

class CropToolbarListener(private val activity: AiScanCropActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val pointArray = activity.cropPoints

        if (item.itemId == R.id.rk) {
            activity.binding.cropImageView.setFullImgCrop()
        } else if (item.itemId == R.id.rm) {
            // With no saved points, a loading message is shown and the task starts on the bitmap.
            // Otherwise the saved points are put back on the crop view.
            if (pointArray.size == 0) {
                val bitmap = activity.binding.cropImageView.getBitmap()
                val listener = com.applovin.impl.sdk.ad.i_2(activity)
                val allocated = j0.j(activity, 1)
                val loadingMsg = activity.getString(R.string.zg)
                activity.showLoading(loadingMsg)
                MiscUtil.executeAsync(
                    od(
                        activity,
                        bitmap,
                        listener,
                        allocated
                    )
                )
            } else {
                activity.binding.cropImageView.setCropPoints(pointArray.toTypedArray())
            }
        } else if (item.itemId == R.id.sv) {
            MiscUtil.executeAsync(
                RotateBitmapTask(
                    activity,
                    -90.0f
                )
            )
        } else if (item.itemId == R.id.sw) {
            MiscUtil.executeAsync(
                RotateBitmapTask(
                    activity,
                    90.0f
                )
            )
        }

        // Returning true for every item, including unknown ids that do nothing, marks the tapped
        // item as selected.
        return true
    }

}
