/*
 * For a list-dialog choice, index 0 sets the fragment's result callback to a LoadListener and
 * opens SelectScansActivity. Index 1 sets it to a FilePickResultConsumer and opens
 * SelectMyFilesActivity. Each launch goes through ActivityUtils.startActivityOnUi with request
 * code 99999. The extras sent depend on whether the CloudFile allows multi-select. Any other index
 * does nothing.
 */
package app.scan.ui

import android.content.Intent
import cloud.CloudFile
import app.home.ActivityUtils
import app.util.text.StringDecoder
import toast.ToastUtil
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import com.nornezo.lorvetix.activity.SelectScansActivity
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.afollestad.materialdialogs.MaterialDialog as c_2

// Implements DialogUtils.ListCallback to handle user choices for importing files versus scans.
class FilePickerChoiceListener(
    unused: Int,
    private val options: CloudFile,
    private val fragment: FileListFragment
) : DialogUtils.ListCallback {
    override fun onItemSelected(dialog: c_2, index: Int) {
        // Read once, it decides both the check at index 0 and which set of extras each launch
        // carries.
        var multiEnabled = options.multiSelect
        when (index) {
            0 -> {
                // The click is logged before any check, so it is recorded even when the choice is
                // rejected below.
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // Without multi-select, the launch goes ahead only if options.name passes D with
                // the decoded argument and false; otherwise toast R.string.aj is shown and the
                // callback is left unchanged.
                if (!multiEnabled && !options.name.D(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)) {
                    ToastUtil.makeText(fragment.requireContext(), R.string.aj).show()
                    return
                }
                // Assigned before the launch, replacing whatever callback the fragment held.
                fragment.resultCallback = LoadListener(fragment, options)
                // The two SelectScansActivity intents differ only in the second integer extra: 2
                // with multi-select, 3 without.
                if (multiEnabled) {
                    val intent5 = Intent(fragment.activity, SelectScansActivity::class.java)
                    intent5.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent5.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    intent5.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2)
                    intent5.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    // Every launch in this listener uses request code 99999, so only the stored
                    // callback tells the results apart.
                    ActivityUtils.startActivityOnUi(fragment.activity, intent5, 99999)
                } else {
                    val intent6 = Intent(fragment.activity, SelectScansActivity::class.java)
                    intent6.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent6.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    intent6.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 3)
                    intent6.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(fragment.activity, intent6, 99999)
                }
            }
            1 -> {
                MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                // Set before either launch, replacing any earlier callback on the fragment.
                fragment.resultCallback = FilePickResultConsumer(fragment, options)
                // After the integer 1, multi-select sends three booleans (true, false, false),
                // while single-select sends two (false, true).
                if (multiEnabled) {
                    val intent3 = Intent(fragment.activity, SelectMyFilesActivity::class.java)
                    intent3.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent3.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    intent3.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent3.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
                    intent3.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
                    intent3.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(fragment.activity, intent3, 99999)
                } else {
                    val intent4 = Intent(fragment.activity, SelectMyFilesActivity::class.java)
                    intent4.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent4.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
                    intent4.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
                    intent4.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
                    intent4.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), fragment.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(fragment.activity, intent4, 99999)
                }
            }
        }
    }
}
