/*
 * Takes the file name typed into a dialog. A name that fails the saver's check against the current
 * name shows an error toast, and a valid one starts the fragment's progress step with both names.
 * Cancel does nothing.
 */
package app.scan.ui

import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils.InputCallback
import imaging.BitmapFileSaver
import com.afollestad.materialdialogs.MaterialDialog as c_2
import toast.ToastUtil

class FileNameListener(
    private val name: String,
    private val fragment: MainFragment,
) : InputCallback {
    override fun onInput(dialog: c_2, input: String) {
        val isValid = BitmapFileSaver.isValidFileName(name, input)
        if (!isValid) {
            ToastUtil.makeText(R.string.i1, fragment.requireContext(), 0).show()
        } else {
            fragment.showProgressAndRun(name, input)
        }
    }

    override fun onCancel(dialog: c_2) = Unit
}
