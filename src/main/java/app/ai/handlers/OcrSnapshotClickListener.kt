/*
 * Starts a camera snapshot from the activity's camera view each time the bound view is clicked.
 */
package app.ai.handlers

import android.view.View
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity

class OcrSnapshotClickListener(private val activity: OcrTakeTextActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.binding.cameraLayout.cameraView.takePictureSnapshot()
    }

}
