package app.scan.ui

import android.util.Pair
import imaging.BitmapFileSaver
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.MainActivity
import function.ThrowingConsumer
import function.ThrowingRunnable
import util.ToastUtil

class BatchFragment {

    class SuccessToastConsumer(val batch: BatchFragment) : ThrowingConsumer<Pair<*, *>> {
        override fun accept(pair: Pair<*, *>) {
            if (batch.isUnavailable) {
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

    class ErrorToastConsumer(val batch: BatchFragment) : ThrowingConsumer<Throwable> {
        override fun accept(error: Throwable) {
            if (batch.isUnavailable) {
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
    class ProgressUiListener(val activity: MainActivity, val batch: BatchFragment) : BitmapFileSaver.ProgressListener {
        override fun onProgress(progress: Int, max: Int) {
            activity.runOnUiThread(PageInfoRunnable(activity, batch, progress, max))
        }
    }

    class ActivityRefreshAction(val activity: MainActivity) : ThrowingRunnable {
        override fun run() {
            activity.refresh()
        }
    }
}
