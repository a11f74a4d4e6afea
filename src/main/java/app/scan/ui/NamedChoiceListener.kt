/*
 * Input callback that passes u0_2, built with the fragment, the entered text and 1, to runAsync;
 * cancel does nothing.
 */
package app.scan.ui

import com.nornezo.lib.util.DialogUtils
import com.unity3d.services.core.di.u0_2
import z.c_2

class NamedChoiceListener(private val fragment: FileListFragment) : DialogUtils.InputCallback {
    override fun onCancel(dialog: c_2) {
    }

    override fun onInput(dialog: c_2, input: String) {
        fragment.runAsync(u0_2(fragment, input, 1))
    }
}
