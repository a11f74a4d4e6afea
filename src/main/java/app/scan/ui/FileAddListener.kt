/*
 * Handles text entered in an input dialog by creating a new entry for the fragment's current
 * document and position. The work runs as an RxJava Observable on the IO scheduler, and results
 * are delivered on the main thread. There the new Remark is appended to the fragment's adapter and
 * a success toast is shown. Failures are logged and reported with an error toast.
 */
package app.scan.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer as ValueObserver
import io.reactivex.rxjava3.schedulers.Schedulers as IoScheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.rxjava3.core.Observable.create as AsyncTask2
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import toast.ToastUtil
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
        input: String,
    ) {
        // Built from the repository singleton, the document id, the fragment's position and the
        // input text, which is passed on unchanged.
        val task = CreateEntryTask(
            DocumentRepository.getInstance(),
            fragment.pdfItem.id,
            fragment.position,
            input
        )
        AsyncTask2(task)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : ValueObserver<Any> {
                // The cast throws into onError if the task emits anything other than a Remark.
                override fun onNext(remark: Any) {
                    val result = remark as Remark
                    ToastUtil.success(
                        fragment.activity,
                        0,
                        fragment.getString(R.string.t5)
                    ).show()

                    // 新增到列表上
                    val activity = fragment.activityRef
                    // The entry is appended at the end, so it shows last, and notifyDataSetChanged
                    // redraws the whole list.
                    activity.items.add(result)
                    activity.notifyDataSetChanged()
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
