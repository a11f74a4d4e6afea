package app.scan.ui

import app.rx.Disposable
import app.rx.ValueObserver
import app.rx.IoScheduler
import app.rx.MainScheduler
import app.rx.operators.AsyncTask2
import app.util.AlertDialogHandle
import app.util.ToastUtil
import app.data.entity.Remark
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.CreateEntryTask
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lib.util.DialogUtils

class FileAddListener(
    private val fragment: ImageListFragment,
) : DialogUtils.InputCallback {
    override fun onInput(
        dialog: AlertDialogHandle,
        input: String?,
    ) {
        val task = CreateEntryTask(
            DocumentRepository.getInstance(),
            fragment.pdfItem.id,
            fragment.position,
            input
        )
        AsyncTask2(task)
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .subscribe(object : ValueObserver {
                override fun onNext(remark: Any?) {
                    val result = remark as Remark
                    ToastUtil.success(
                        fragment.activity,
                        0,
                        fragment.getString(R.string.t5)
                    ).show()

                    // 新增到列表上
                    val activity = fragment.activityRef
                    activity.addItem(result)
                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    ToastUtil.error(
                        fragment.activity,
                        0,
                        fragment.getString(R.string.t4)
                    ).show()
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {}
            })
    }

    override fun onCancel(dialog: AlertDialogHandle) {}
}
