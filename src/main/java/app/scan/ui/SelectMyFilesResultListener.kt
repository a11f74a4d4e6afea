/*
 * Reads the selected integer IDs from the my-files picker's result intent and starts an async i3_2
 * task with them on the fragment.
 */
package app.scan.ui

import android.content.Intent
import androidx.core.util.Consumer
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import com.unity3d.services.core.di.i3_2

/**
 * SelectMyFilesActivity 返回结果的回调。
 */
class SelectMyFilesResultListener(
    private val fragment: FileListFragment
) : Consumer<Any> {

    override fun accept(obj: Any) {
        var list = (obj as Intent).getIntegerArrayListExtra(SelectMyFilesActivity.EXTRA_SELECTED_IDS)
        // A missing extra becomes an empty list, so both cases return below without starting work.
        if (list == null) {
            list = arrayListOf()
        }
        if (list.isEmpty()) return
        fragment.runAsync(i3_2(fragment, list, 1))
    }
}
