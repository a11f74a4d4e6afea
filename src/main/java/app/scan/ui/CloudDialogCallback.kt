/*
 * Handles the two buttons of an intro sheet shown over the main fragment. Confirming calls r1_2,
 * and a result code of zero opens an icon list dialog whose two entries go to LockOptionHandler;
 * any other code shows an error toast instead. Cancelling starts CloudActivity. Every path goes
 * through the held fragment, so it must still be attached when a button is pressed.
 */
package app.scan.ui

import android.content.Intent
import app.dialog.IntroSheet
import app.search.NoOpRunnable
import com.google.android.gms.measurement.internal.r1_2
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lib.util.DialogUtils
import toast.ToastUtil

class CloudDialogCallback(fragment: MainFragment) : IntroSheet.IntroListener {
    val fragment : MainFragment = fragment
    override fun onConfirm() {
        r1_2.a()
        val resultCode = r1_2.b()
        // Any nonzero code, positive or negative, takes the error branch.
        if (resultCode != 0) {
            ToastUtil.error(fragment.requireContext(), R.string.ba).show()
        } else {

            DialogUtils.showIconListDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.mf),
                listOf(R.drawable.mt, R.drawable.n4),
                listOf(
                    fragment.getString(R.string.ua),
                    fragment.getString(R.string.vn)
                ),
                LockOptionHandler(fragment),
                NoOpRunnable()
            )
        }
    }

    override fun onCancel() {
        val intent = Intent(fragment.context, CloudActivity::class.java)
        fragment.startActivity(intent)
    }
}
