package lock

import app.home.PdfActions

/** A screen that runs a task once the app lock is passed. */
interface LockRequester : PdfActions.UnlockCallback {
    fun requireLockThen(task: Runnable)

    override fun runWhenUnlocked(action: Runnable) = requireLockThen(action)
}
