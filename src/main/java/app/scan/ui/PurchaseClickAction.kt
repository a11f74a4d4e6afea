/*
 * Handles a click in the file list by logging it and starting a sign-in on the current
 * CloudFileCache task.
 */
package app.scan.ui

import android.view.View
import app.cloud.signin.CloudFileCache
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.MainActivity
import com.nornezo.lib.util.MiscUtil
import com.unity3d.services.core.di.t0_2

class PurchaseClickAction(f: FileListFragment) : Function1<View, Unit> {
    val fragment : FileListFragment = f

    override fun invoke(view: View) {
        MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        CloudFileCache.getCurrentTask()
        // The hosting activity must be a MainActivity, or this cast throws.
        CloudFileCache.getCurrentTask().signIn(fragment.requireActivity() as MainActivity, t0_2(1))
    }
}
