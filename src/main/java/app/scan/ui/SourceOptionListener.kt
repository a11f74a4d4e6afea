/*
 * Responds to a choice in a source list dialog. Index 0 opens SelectScansActivity and index 1
 * opens SelectMyFilesActivity, each after a matching result listener is stored on the fragment.
 * Both pickers are started with request code 99999. Any other index shows a confirm dialog whose
 * answer goes to a NamedChoiceListener.
 */
package app.scan.ui

import android.content.Intent
import app.home.ActivityUtils
import app.util.AlertDialogHandle
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import com.nornezo.lorvetix.activity.SelectScansActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil

class SourceOptionListener(
    private val fragment: FileListFragment,
) : DialogUtils.ListCallback {
    override fun onItemSelected(
        dialog: AlertDialogHandle,
        which: Int,
    ) {
        when (which) {
            0 -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // The callback is set before launching, so it is already in place when the picker
                // returns its result.
                fragment.resultCallback = SelectScansResultListener(
                    fragment
                )
                val intent = Intent(fragment.activity, SelectScansActivity::class.java)
                intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.e6))
                ActivityUtils.startActivityOnUi(fragment.activity, intent, 99999)
            }

            1 -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                fragment.resultCallback = SelectMyFilesResultListener(
                    fragment
                )
                val intent = Intent(fragment.activity, SelectMyFilesActivity::class.java)
                // The file picker is given the number 5, a true flag and a title string from
                // resources, each under a key produced by StringDecoder.
                intent.putExtra(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 5
                )
                intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                intent.putExtra(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.e5)
                )
                ActivityUtils.startActivityOnUi(fragment.activity, intent, 99999)
            }

            else -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // The message is empty, and the OK and cancel labels come from the platform's own
                // string resources.
                DialogUtils.showConfirmDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.pp),
                    "",
                    fragment.getString(android.R.string.ok),
                    fragment.getString(android.R.string.cancel),
                    NamedChoiceListener(fragment)
                )
            }
        }
    }
}
