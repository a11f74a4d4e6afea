/*
 * Runnable that performs one action on iElement chosen by the action code: 0 config handling, 1
 * list refresh, 2 HUD dismissal, anything else AdHelper.process. iElement must match that branch's
 * cast.
 */
package com.mbridge.msdk.config.manager

import com.kaopiz.kprogresshud.ProgressHud
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.activity.image.filter.SelectFiltersActivity
import com.vungle.ads.internal.AdHelper

/** Runnable that dispatches to one of several tasks chosen by [action]. */
class DispatchRunnable(@JvmField val iElement: Any, @JvmField val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> ConfigHandler.handle(iElement as ConfigHandler)
            // The adapter must be non-null, or !! throws.
            1 -> (iElement as CloudActivity).adapter!!.notifyDataSetChanged()
            2 -> {
                (iElement as ProgressHud).dismiss()
            }
            else -> AdHelper.process(iElement as AdHelper)
        }
    }
}
