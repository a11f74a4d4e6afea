package com.nornezo.lorvetix.activity

import app.data.entity.Document2
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** A scan was pinned or unpinned on the manage screen: the list is loaded again, the scan still picked. */
class PinDocumentObserver(@JvmField val activity: ManageDocActivity) : Observer<Document2> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(document: Document2) {
        activity.loadDocuments()
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
