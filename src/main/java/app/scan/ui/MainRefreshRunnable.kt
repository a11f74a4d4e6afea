package app.scan.ui

import com.nornezo.lorvetix.activity.MainActivity

class MainRefreshRunnable(
    private val activity: MainActivity,
) : hr.a_2 {
    override fun run() {
        activity.hideLoading()
    }
}
