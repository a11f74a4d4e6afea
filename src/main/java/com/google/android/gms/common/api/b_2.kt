package com.google.android.gms.common.api

/** Merged lambda (R8); its one caller here (the PDF settings' orientation list) closes the list with nothing to do. */
class b_2(private val kind: Int) : Runnable {
    override fun run() {
    }
}
