package androidx.appcompat.widget

import com.nornezo.lib.util.DialogUtils
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ManageDocActivity
import com.nornezo.lorvetix.layer.data.core.DocumentDeleteTask
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Small actions merged into one Runnable; [kind] selects the body run on [target]. */
class d1_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The scans picked on the manage screen are deleted, once confirmed.
            else -> {
                val activity = target as ManageDocActivity
                val selected = activity.adapter.getSelectedItems()
                if (selected.isEmpty()) return
                DialogUtils.showConfirmDialog(
                    activity, activity.getString(R.string.manage_doc_delete), activity.getString(R.string.manage_doc_delete_ask, selected.size),
                    activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
                    Runnable {
                        val repository = DocumentRepository.getInstance()
                        Observable.fromIterable(selected)
                            .concatMap { Observable.create(DocumentDeleteTask(repository, it.id)) }
                            .toList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ activity.adapter.selectedIds.clear(); activity.loadDocuments() }, {})
                    }, null
                )
            }
        }
    }
}
