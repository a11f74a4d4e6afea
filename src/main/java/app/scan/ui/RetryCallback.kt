/*
 * Gates a DispatchRunnable on a permission: granting runs it at once, while denying only shows a
 * warning toast.
 */
package app.scan.ui

import app.home.PermissionHelper
import com.nornezo.lorvetix.R
import toast.ToastUtil

class RetryCallback(r: DispatchRunnable, f: MainFragment): PermissionHelper.PermissionCallback {
    val task : DispatchRunnable = r
    val fragment = f
    override fun onGranted() {
        task.run()
    }

    override fun onDenied() {
        ToastUtil.warning(fragment.requireActivity(), R.string.sy).show()
    }

}
