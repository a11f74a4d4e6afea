/*
 * An Rx action that hides the main activity's loading indicator when run.
 */
package app.scan.ui

import com.nornezo.lorvetix.activity.MainActivity
import io.reactivex.rxjava3.functions.Action

class MainRefreshRunnable(
    private val activity: MainActivity,
) : Action {
    override fun run() {
        activity.hideLoading()
    }
}
