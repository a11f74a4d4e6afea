/*
 * Adapts MainFragment and MainActivity to callback interfaces: two consumers show a success or
 * error toast, a progress listener forwards each update to a PageInfoRunnable on the UI thread,
 * and an action refreshes the activity.
 */
package app.scan.ui

import imaging.BitmapFileSaver
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import function.ThrowingConsumer
import io.reactivex.rxjava3.functions.Action as ThrowingRunnable
import toast.ToastUtil

// The scans tab's PDF import (BatchOcrTask) reports through these; their "batch" is the scans tab, MainFragment.
class SuccessToastConsumer(val batch: MainFragment) : ThrowingConsumer<Any> {
    override fun accept(pair: Any) {
        // Returning here keeps requireContext, which throws when the fragment has no context, from
        // running; the pair argument is never read.
        if (batch.isUnavailable()) {
            return
        }
        val context = batch.requireContext()
        ToastUtil.makeText(
                context,
                0,
                context.getString(R.string.l1))
                .show()
    }
}

class ErrorToastConsumer(val batch: MainFragment) : ThrowingConsumer<Throwable> {
    override fun accept(error: Throwable) {
        // Same guard as the success consumer; the error's details are not shown.
        if (batch.isUnavailable()) {
            return
        }
        ToastUtil.makeTextRes(
                R.string.l2,
                batch.requireContext(),
                0)
                .show()
    }
}

// Forwards progress updates to the UI thread.
class ProgressUiListener(val activity: MainActivity, val batch: MainFragment) : BitmapFileSaver.ProgressListener {
    override fun onProgress(progress: Int, max: Int) {
        // runOnUiThread runs the task at once when already on the UI thread, otherwise posts it.
        activity.runOnUiThread(PageInfoRunnable(activity, batch, progress, max))
    }
}

class ActivityRefreshAction(val activity: MainActivity) : ThrowingRunnable {
    override fun run() {
        activity.refresh()
    }
}
