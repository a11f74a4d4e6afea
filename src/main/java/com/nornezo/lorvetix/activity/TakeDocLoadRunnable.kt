/*
 * RxJava action that reloads the documents on the photo screen when it runs.
 */
package com.nornezo.lorvetix.activity

import io.reactivex.rxjava3.functions.Action

class TakeDocLoadRunnable(private val activity: TakeDocPhotoActivity) : Action {
    override fun run() {
        activity.loadDocuments()
    }
}
