package app.scan.ui

import app.data.entity.Document2

/** A locked scan, once the app lock is passed (or its notice closed), opens. */
class ApplyItemRunnable(private val fragment: MainFragment, private val doc: Document2) : Runnable {
    override fun run() = MainFragment.openSimpleDocument(fragment, doc.id)
}
