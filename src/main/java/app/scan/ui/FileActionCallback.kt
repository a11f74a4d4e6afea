/*
 * Input callback that passes SaveAndNotifyFunction, built with the entered text, to the fragment's
 * runAsync; cancel does nothing.
 */
package app.scan.ui

import app.cloud.CloudFile
import com.nornezo.lib.util.DialogUtils
import z.c_2

class FileActionCallback(private val fragment: FileListFragment, private val options: CloudFile) :
    DialogUtils.InputCallback {
    override fun onCancel(dialog: c_2) {
    }

    override fun onInput(dialog: c_2, input: String) {
        fragment.runAsync(SaveAndNotifyFunction(fragment, options, input))
    }

}
