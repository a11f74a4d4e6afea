/*
 * Dispatches one of five actions by kind when run() is called, casting target to what that branch
 * needs. Kind 3 reads the current cloud task's settings on whatever thread runs this, then posts
 * work with them onto the activity's UI thread. The default branch refreshes a PDF creation
 * screen's subtitle and list, then hides its loading indicator.
 */
package androidx.camera.core.impl.utils.futures

import app.cloud.signin.CloudFileCache
import com.applovin.impl.f2_2
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lorvetix.activity.tool.CreateLitePdfActivity
import app.scan.ui.FileListFragment
import java.util.concurrent.ScheduledFuture

class ActivityTaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Futures.b(target as ScheduledFuture<*>)
            1 -> f2_2.F(target as f2_2)
            2 -> {
                val mainActivity = target as MainActivity
                mainActivity.runPendingTask()
            }
            3 -> {
                val fragment = target as FileListFragment
                val currentTask = CloudFileCache.getCurrentTask()
                val context = fragment.requireContext()
                val settings = currentTask.getSettings(context)
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is detached when this runs.
                fragment.requireActivity().runOnUiThread(com.applovin.impl.sdk.utils.b_2(fragment, settings, 1))
            }
            else -> {
                val createLitePdfActivity = target as CreateLitePdfActivity
                createLitePdfActivity.binding.toolbar.subtitle = createLitePdfActivity.info.subtitle
                createLitePdfActivity.adapter.notifyDataSetChanged()
                createLitePdfActivity.hideLoading()
            }
        }
    }
}
