/*
 * Handles a user tap on a file's checkbox by adding or removing the file's URI string in the
 * adapter's checked set, capped at state.mode entries, then notifies the host SelectFileActivity.
 */
package app.ui

import android.widget.CompoundButton
import com.nornezo.lorvetix.activity.SelectFileActivity

class FileCheckListener2(
    private val state: FileListAdapter3,
    private val item: RecentFile
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val listener = state.listener
        val set = state.checkedPaths

        // Changes made in code, such as setting isChecked while binding, arrive unpressed and
        // leave the set untouched.
        if (!buttonView.isPressed) return

        if (isChecked) {
            // Undo the check once the selection limit is reached
            if (set.size >= state.mode) {
                buttonView.isChecked = false
                return
            }
            // Entries are keyed by the URI's string form, and removal uses the same form.
            set.add(item.uri.toString())
            if (listener != null) {
                val activity = listener.target as SelectFileActivity
                activity.onSelectionChanged()
            }
        } else {
            set.remove(item.uri.toString())
            if (listener != null) {
                val activity = listener.target as SelectFileActivity
                activity.onSelectionChanged()
            }
        }
    }
}
