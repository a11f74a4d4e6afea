/*
 * Responds to a choice in a source dialog that adds content for a given list position and
 * CloudFile. Index 0 opens SelectScansActivity with a CloudSelectCallback registered. Index 1
 * opens SelectMyFilesActivity with a SelectedFilesResultHandler registered. Both launch with
 * request code 99999, after the callback is stored on the fragment. The CloudFile's saveAsNewFile
 * flag chooses between two sets of extras for each picker, and any other index does nothing.
 */
package app.scan.ui

import android.content.Intent
import cloud.CloudFile
import app.home.ActivityUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import com.nornezo.lorvetix.activity.SelectScansActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil

class SourcePickListener(
    private val position: Int,
    private val state: CloudFile,
    private val fragment: FileListFragment,
) : DialogUtils.ListCallback {
    override fun onItemSelected(
        dialog: AlertDialogHandle,
        which: Int,
    ) {
        // The flag is read once before the branch, so whichever picker is chosen sees the same
        // value.
        val saveAsNewFile = state.saveAsNewFile
        when (which) {
            0 -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // Registered before the launch, so the returned Intent reaches the handler for
                // this position and file.
                fragment.resultCallback = CloudSelectCallback(position, state, fragment)
                if (saveAsNewFile) {
                    val intent = Intent(fragment.activity, SelectScansActivity::class.java)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    // This is the only extra that differs between the two scan branches: it is 2
                    // here and 3 when saveAsNewFile is false.
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(fragment.activity, intent, 99999)
                } else {
                    val intent = Intent(fragment.activity, SelectScansActivity::class.java)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 3)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(fragment.activity, intent, 99999)
                }
            }

            1 -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // When the picker returns, this handler runs a FileImportTask for this position
                // and file through the fragment's async runner.
                fragment.resultCallback = SelectedFilesResultHandler(position, state, fragment)
                if (saveAsNewFile) {
                    val intent = Intent(fragment.activity, SelectMyFilesActivity::class.java)
                    // With saveAsNewFile set, the picker gets five extras before the title instead
                    // of four, and the leading boolean is true rather than false.
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(fragment.activity, intent, 99999)
                } else {
                    val intent = Intent(fragment.activity, SelectMyFilesActivity::class.java)
                    // Without saveAsNewFile, the leading boolean is false and the last boolean
                    // before the title is true.
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(fragment.activity, intent, 99999)
                }
            }
        }
    }
}
