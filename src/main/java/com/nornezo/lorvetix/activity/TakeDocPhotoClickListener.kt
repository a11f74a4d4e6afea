/*
 * Handles the exit click on the photo capture screen. With no photos taken it exits the page at
 * once. Otherwise it shows a confirm dialog whose OK action is a callback object built from the
 * activity, and cancel does nothing.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils

class TakeDocPhotoClickListener(
    val activity: TakeDocPhotoActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.photos.size != 0) {
            DialogUtils.showConfirmDialog(
                activity,
                activity.getString(R.string.a44),
                activity.getString(R.string.bs),
                activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel),
                com.applovin.impl.sdk.d0_2(activity, 1),
                null
            )
        } else {
            activity.exitPage()
        }
    }
}
