/*
 * Routes a dialog choice to MainFragment.onSearchChoice. Index 0, or any index on SDK 33 and
 * above, goes straight through. Otherwise it first requests permission through PermissionHelper
 * and continues only when that is granted.
 */
package app.scan.ui

import android.os.Build
import app.home.PermissionHelper
import app.callbacks.SwitchedRunnable2
import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * 对话框选项回调：在 Android 13 以下选择非首项时，先请求权限再继续。
 */
class StoragePermissionListener(
    private val fragment: MainFragment
) : DialogUtils.ListCallback {
    override fun onItemSelected(dialog: AlertDialogHandle, which: Int) {
        if (which == 0 || Build.VERSION.SDK_INT >= 33) {
            MainFragment.onSearchChoice(fragment, dialog, which)
            return
        }
        val permissions = PermissionHelper.permissions
        val activity = fragment.requireActivity()
        PermissionHelper.requestNotificationPermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                MainFragment.onSearchChoice(fragment, dialog, which)
            }

            override fun onDenied() {
                // On denial, the choice is dropped and a SwitchedRunnable2 is posted on the
                // fragment's handler 100 ms later.
                fragment.handler.postDelayed(SwitchedRunnable2(fragment, 1), 100L)
            }
        })
    }
}
