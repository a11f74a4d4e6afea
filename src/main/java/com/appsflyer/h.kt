package com.appsflyer

import app.home.DocumentImporter
import app.scan.ui.MainFragment

/** Merged lambda (target, kind). Kind 4: the storage permission given, the scans tab's file picker opens (request 9999). */
class h(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as MainFragment
        DocumentImporter.launchDocumentPicker(fragment.requireActivity(), DocumentImporter.allowedMimeTypes, 1, 9999)
    }
}
