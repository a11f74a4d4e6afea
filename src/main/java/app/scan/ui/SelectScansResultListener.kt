/*
 * Reads two selections from the scans picker's result intent, one of IDs and one of ID pairs. It
 * then starts a single async s_2 task carrying both.
 */
package app.scan.ui

import android.content.Intent
import androidx.core.util.Consumer
import androidx.work.impl.utils.s_2
import com.nornezo.lorvetix.activity.SelectScansActivity

/**
 * SelectScansActivity 返回结果的回调。
 */
class SelectScansResultListener(
    private val fragment: FileListFragment
) : Consumer<Any> {

    override fun accept(obj: Any) {
        val intent = obj as Intent
        val fromLocal = SelectScansActivity.getSelectedIds(intent)
        val fromDb = SelectScansActivity.getSelectedIdPairs(intent)
        // Work starts if either selection is non-empty; it returns early only when both are empty.
        if (fromDb.size == 0 && fromLocal.size == 0) return
        fragment.runAsync(s_2(1, fromLocal, fromDb, fragment))
    }
}
