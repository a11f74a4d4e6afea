/*
 * Creates a folder named by the dialog's input inside the fragment's current folder.
 * FileRepository does the creation, and the single result arrives on the main thread. There the
 * new MyFile is logged, added to the adapter and the list is reloaded. A failure shows a toast,
 * and cancelling the dialog does nothing.
 */
package app.scan.ui

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.layer.data.core.FileRepository
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import app.data.entity.MyFile
import app.util.text.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.rxjava3.core.Observer as ValueObserver
import io.reactivex.rxjava3.disposables.Disposable
import toast.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

class ScanInsertCallback(f: MyFileFragment) : DialogUtils.InputCallback {
    val fragment: MyFileFragment = f
    override fun onInput(handle: AlertDialogHandle, input: String) {
        // The parent is read when the input arrives, not when the dialog opened.
        val pid = fragment.getCurrentFolderId()
        FileRepository.getInstance()
            .createFolder(pid, input).toObservable()
            .observeOn(MainScheduler.mainThread()).subscribe(object : ValueObserver<MyFile> {
                override fun onNext(t: MyFile) {
                    MiscUtil.logClickEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        input
                    )
                    fragment.adapter.addItem(t)
                    fragment.loadFiles()
                }

                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    ToastUtil.makeText(R.string.il,fragment.context,0).show()
                }

            })
    }

    override fun onCancel(handle: AlertDialogHandle) {
    }
}
