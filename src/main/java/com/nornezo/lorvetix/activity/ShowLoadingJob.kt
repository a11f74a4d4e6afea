/*
 * Creates the activity's KProgressHUD on the first run, configures it and stores it in
 * activity.progressHud. Later runs reuse the stored instance and call g() on it instead.
 */
package com.nornezo.lorvetix.activity

import com.kaopiz.kprogresshud.KProgressHUD

class ShowLoadingJob(@JvmField val activity: BaseActivity) {
    suspend fun run() {
        val activity = activity
        val progressHud = activity.progressHud
        if (progressHud == null) {
            val progressHud2 = KProgressHUD.create(activity)
            progressHud2.f()
            progressHud2.c(false)
            progressHud2.f = 2
            progressHud2.b = 0.5f
            progressHud2.g()
            activity.progressHud = progressHud2
        } else {
            progressHud.g()
        }
    }
}
