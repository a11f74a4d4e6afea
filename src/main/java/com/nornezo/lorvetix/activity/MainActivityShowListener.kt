/*
 * Shows the main-dialog ad in the given container each time the dialog appears, tagged with
 * MainActivity's simple name.
 */
package com.nornezo.lorvetix.activity

import android.content.DialogInterface
import android.widget.FrameLayout
import com.soltanor.superad.SuperAd
import ads.config.PrefKeyStrings

class MainActivityShowListener(
        private val activity: MainActivity,
        private val container: FrameLayout?
) :
        DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The !! throws if the container passed to the constructor was null.
        SuperAd.showAd(activity, PrefKeyStrings.mainDialogAdKey, container!!, MainActivity::class.java.simpleName)
    }
}
