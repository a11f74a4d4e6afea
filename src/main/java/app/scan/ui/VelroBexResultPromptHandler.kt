/*
 * Follows the same flow as VelroBexResultHandler, but without a mode. The indexes and selection
 * pair are read from the SelectScansActivity result and a confirmation dialog is shown. Confirming
 * runs a DeferredCall built from the fragment, indexes, selection and CloudFile.
 */
package app.scan.ui

import android.content.Intent
import androidx.core.util.Consumer
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectScansActivity
import com.nornezo.lib.util.DialogUtils
import cloud.CloudFile

class VelroBexResultPromptHandler(f: FileListFragment, l: CloudFile) : Consumer<Intent> {
    val listener : CloudFile = l;
    val currentFragment = f;
    /**
     * requireActivity throws if the fragment has detached by the time the result arrives.
     */
    override fun accept(result: Intent) {
        val indexes = SelectScansActivity.getIndex(result)
        val mappings = SelectScansActivity.getSelection(result)
        val data = kotlin.Pair(mappings.first, mappings.second)

        DialogUtils.showConfirmDialog(
            currentFragment.requireActivity(),
            currentFragment.getString(R.string.a44),
            currentFragment.getString(R.string.a5r),
            currentFragment.getString(android.R.string.ok), currentFragment.getString(
                android.R.string.cancel
            ), DeferredCall(currentFragment,indexes,data,listener
            ),null
        )

    }
}
