package com.nornezo.lorvetix.activity

import function.ThrowingRunnable

class TakeDocLoadRunnable(private val activity: TakeDocPhotoActivity) : ThrowingRunnable {
    override fun run() {
        activity.loadDocuments()
    }
}
