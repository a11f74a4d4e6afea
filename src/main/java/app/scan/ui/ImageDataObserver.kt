package app.scan.ui

import dramerex.oy1
import android.view.View
import app.rx.operators.AsyncTask2
import app.rx.IoScheduler
import app.rx.MainScheduler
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
        fragment.pdfItem = (fragment.activity as ImageActivity).pdfItem
        val docItem = (fragment.activity as ImageActivity).docItem
        fragment.position = if (docItem != null) docItem.id else -1
        fragment.binding.recyclerView.layoutManager =
            MyLinearLayoutManager(fragment.context, 1, false)
        val adapter = TimelineAdapter(fragment.context)
        fragment.activityRef = adapter
        fragment.binding.recyclerView.adapter = adapter
        adapter.onRemarkClickListener = com.applovin.impl.mediation.w_2(fragment)
        fragment.view!!.findViewById<View>(R.id.f1)
            .setOnClickListener(ImageListClickListener(fragment, 0))

        // 加载数据
        val task =
            LoadEntriesTask(DocumentRepository.getInstance(), fragment.position)
        AsyncTask2(task)
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .subscribe(com.google.android.gms.common.api.internal.o_2(fragment))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        activity.finish()
    }

    override fun onComplete() {}
}
