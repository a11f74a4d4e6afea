/*
 * Runs one of five deferred actions when run() is called, chosen by kind, with target and argument
 * cast to the types that branch expects. Kinds 0 to 3 hand the pair to static helpers or to a
 * network request's cancel callback. Any other kind removes a document from a fragment's list and
 * shows a message once the list is empty. A kind paired with arguments of the wrong types throws
 * ClassCastException at the cast.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.no_2
import com.inmobi.media.t5_2
import com.nornezo.lorvetix.R
import app.data.entity.Document2
import org.chromium.net.UrlResponseInfo
import org.chromium.net.impl.i_2
import app.scan.ui.MainFragment
import tasks.DispatchRunnable
import toast.ToastUtil
import java.util.concurrent.CountDownLatch

class TaskRunnable(
    val target: Any,
    val argument: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Threads.a(target as Runnable, argument as CountDownLatch)
            1 -> {
                val callbackWrapper = target as i_2.b_2
                val urlResponseInfo = argument as UrlResponseInfo
                val urlRequestBase = callbackWrapper.`this$0`
                try {
                    // If the cancel callback throws, the request is only flagged through y instead
                    // of failing the run. The metrics reporting and the counter decrement below
                    // therefore still happen.
                    callbackWrapper.a.onCanceled(urlRequestBase, urlResponseInfo)
                } catch (e: Exception) {
                    urlRequestBase.y = true
                }
                callbackWrapper.`this$0`.c("maybeReportMetrics", DispatchRunnable(callbackWrapper, 1))
                // Decremented once per cancel, after the metrics task has been queued.
                urlRequestBase.s.e.decrementAndGet()
            }
            2 -> no_2.a(target as no_2, argument as AdMetaInfo)
            3 -> t5_2.a(target as Context, argument as t5_2)
            else -> {
                val mainFragment = target as MainFragment
                val document = argument as Document2
                val adapter = mainFragment.adapter
                val items = adapter.items
                val size = items.size
                var indexOfDoc = -1
                for (i in 0 until size) {
                    // Entries that are not Document2 are skipped, and the match is by id, so the
                    // first entry with the same id is taken.
                    if (!(items[i] !is Document2)) {
                        if ((items[i] as Document2).id == document.id) {
                            indexOfDoc = i
                            break
                        }
                    }
                }
                // The bounds check keeps -1 (not found) from reaching removeAt. After removal, the
                // range change covers the shifted tail: with 5 items and index 1, 4 remain and
                // rows 1 to 3 are rebound.
                if (indexOfDoc >= 0 && indexOfDoc <= items.size - 1) {
                    items.removeAt(indexOfDoc)
                    adapter.notifyItemRemoved(indexOfDoc)
                    adapter.notifyItemRangeChanged(indexOfDoc, items.size - indexOfDoc)
                }
                val adapter2 = mainFragment.adapter
                // Reads the adapter again and shows the message whenever the list is empty, even
                // if nothing was removed.
                if (adapter2.items.isEmpty()) {
                    val activity = mainFragment.requireActivity()
                    ToastUtil.makeText(activity, R.string.b2).show()
                }
            }
        }
    }
}
