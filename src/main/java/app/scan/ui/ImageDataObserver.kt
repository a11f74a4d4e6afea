/*
 * Sets up the image list screen when this observer is called. It reads the document and image from
 * the hosting ImageActivity and gives the RecyclerView a layout manager and a TimelineAdapter that
 * is kept on the fragment. Then it wires the click handlers and loads entries for the current
 * position on the IO scheduler, delivering them on the main thread. An error finishes the
 * activity.
 */
package app.scan.ui

import dramerex.oy1
import android.view.View
import io.reactivex.rxjava3.core.Observable.create as AsyncTask2
import io.reactivex.rxjava3.schedulers.Schedulers as IoScheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainScheduler
import app.ui.TimelineAdapter
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ImageActivity
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.layer.data.core.LoadEntriesTask

class ImageDataObserver(
    private val fragment: ImageListFragment,
    private val activity: ImageActivity,
) : oy1() {
    override fun c(remarks: Any?) {
        fragment.pdfItem = (fragment.activity as ImageActivity).document
        val docItem = (fragment.activity as ImageActivity).image
        // Without an image the position becomes -1, and LoadEntriesTask receives that value.
        fragment.position = if (docItem != null) docItem.id else -1
        fragment.binding.recyclerView.layoutManager =
            MyLinearLayoutManager(fragment.context, 1, false)
        val adapter = TimelineAdapter(fragment.requireContext())
        // The adapter is stored on the fragment before loading, so the add and delete handlers
        // update this same adapter's items.
        fragment.activityRef = adapter
        fragment.binding.recyclerView.adapter = adapter
        adapter.listener = com.applovin.impl.mediation.w_2(fragment)
        fragment.view!!.findViewById<View>(R.id.f1)
            .setOnClickListener(DialogOrFinishClickListener(fragment, 0))

        // 加载数据
        val task =
            LoadEntriesTask(DocumentRepository.getInstance(), fragment.position)
        AsyncTask2(task)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(com.google.android.gms.common.api.internal.o_2(fragment))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        activity.finish()
    }

    override fun onComplete() {}
}
