package com.applovin.impl

import com.nornezo.lorvetix.activity.ManageDocActivity
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

/** Small actions merged into one Runnable; [kind] selects the body run on [target]. */
class ga_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The scans picked on the manage screen are locked, or unlocked when all of them are locked.
            else -> {
                val activity = target as ManageDocActivity
                val selected = ArrayList(activity.adapter.getSelectedItems())
                val lock = if (selected.all { it.locked > 0 }) 0 else 1
                DocumentRepository.getInstance().processDocuments(selected, Consumer { it.locked = lock })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ activity.loadDocuments() }, {})
            }
        }
    }
}
