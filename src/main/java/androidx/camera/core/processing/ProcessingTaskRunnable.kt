/*
 * Runs one of seven actions by kind. Kinds 0 to 3 forward target to library or helper calls, and
 * kinds 4 to 6 update an activity's or fragment's loading state. Kind 4 starts the cloud screen's
 * startup task and then shows its progress container. Kinds 5 and 6 hide loading, and kind 6 also
 * shows a custom toast.
 */
package androidx.camera.core.processing

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.RoomTrackingLiveData
import androidx.room.`RoomTrackingLiveData$observer$1`
import com.applovin.impl.q4_2
import com.appsflyer.internal.AFd1vSDK
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.activity.tool.PdfToImageActivity
import app.scan.ui.FileListFragment
import toast.ToastUtil

class ProcessingTaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> DefaultSurfaceProcessor.k(target as CallbackToFutureAdapter.Completer<Void>)
            1 -> `RoomTrackingLiveData$observer$1`.a(target as RoomTrackingLiveData<*>)
            2 -> q4_2.l(target as q4_2)
            3 -> (target as AFd1vSDK).unregisterClient()
            4 -> {
                val cloudActivity = target as CloudActivity
                cloudActivity.runStartupTask()
                // 0 is View.VISIBLE, so the container is shown after the startup task has been
                // started.
                cloudActivity.getBinding().progress.container.visibility = 0
            }
            5 -> {
                val fragment = target as FileListFragment
                // 4 is View.INVISIBLE.
                fragment.getBinding().progress.container.visibility = 4
                // The host is cast to MainActivity and then forced with !!. This kind therefore
                // needs the fragment attached to a MainActivity; a detached fragment throws
                // NullPointerException.
                val baseActivity: BaseActivity? = fragment.activity as MainActivity?
                baseActivity!!.hideLoading()
            }
            else -> {
                val pdfToImageActivity = target as PdfToImageActivity
                pdfToImageActivity.hideLoading()
                val typeface = ToastUtil.typeface
                val popupToast = ToastUtil.makeCustomText(pdfToImageActivity, 0, pdfToImageActivity.getString(R.string.fc))
                popupToast.show()
            }
        }
    }
}
