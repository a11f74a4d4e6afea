/*
 * Opens a lock-setup screen for the choice made in a dialog. Index 0 starts the pattern lock
 * activity and index 1 the PIN lock activity, each with the same two extras. Any other index opens
 * nothing.
 */
package app.scan.ui

import android.content.Intent
import app.util.text.StringDecoder
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * 设置应用锁选项对话框的选择监听器。
 */
class LockOptionHandler(
    private val fragment: MainFragment
) : DialogUtils.ListCallback {

    override fun onItemSelected(dialog: AlertDialogHandle, which: Int) {
        if (which != 0) {
            if (which == 1) {
                val intent = Intent(fragment.getActivity(), PinLockActivity::class.java)
                intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0)
                intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")
                fragment.startActivity(intent)
            }
        } else {
            val intent = Intent(fragment.getActivity(), PatternLockActivity::class.java)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 0)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")
            fragment.startActivity(intent)
        }
        // Sits outside both branches, so the dialog closes for every index, including unknown
        // ones.
        dialog.dismiss()
    }
}
