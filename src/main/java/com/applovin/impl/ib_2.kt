package com.applovin.impl

import com.nornezo.lib.util.DialogUtils
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ManageDocActivity
import com.nornezo.lorvetix.layer.data.core.DeleteAllGroupsTask
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Small actions merged into one Runnable; [kind] selects the body run on [target]. */
class ib_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // All scans are deleted, once confirmed (the work of BackgroundTaskRunnable kind 0).
            else -> {
                val activity = target as ManageDocActivity
                DialogUtils.showConfirmDialog(
                    activity, activity.getString(R.string.manage_doc_delete), activity.getString(R.string.manage_doc_delete_all),
                    activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
                    Runnable {
                        Observable.create(DeleteAllGroupsTask(DocumentRepository.getInstance()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ activity.adapter.selectedIds.clear(); activity.loadDocuments() }, {})
                    }, null
                )
            }
        }
    }
}
