package io

/** Run on the retention thread shortly after the start: puts up the toolbar through its foreground service. */
class MonitorTask : Runnable {
    override fun run() {
        RetentionRuntime.startToolbarService()
    }
}
