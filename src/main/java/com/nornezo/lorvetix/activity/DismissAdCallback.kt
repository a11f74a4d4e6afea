/*
 * On dialog dismiss, runs a SuperAd task built from the container; the !! throws if the container
 * is null.
 */
package com.nornezo.lorvetix.activity

import android.content.DialogInterface
import android.widget.FrameLayout
import com.soltanor.superad.SuperAd

class DismissAdCallback(@JvmField val container: FrameLayout?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        SuperAd.execute(androidx.room.coroutines.a_2(container!!, 5))
    }
}
