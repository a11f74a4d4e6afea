package androidx.media3.common

import com.nornezo.lorvetix.activity.ManageDocActivity
import io.reactivex.rxjava3.functions.Consumer

/** Small result callbacks merged into one; [kind] selects the body run on [target]. */
class m_2(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any>, Runnable {
    // kind 4: the my-files tab's action, run once its files are found on the disk.
    override fun run() {
        (target as Runnable).run()
    }

    override fun accept(result: Any) {
        when (kind) {
            // Scans merged on the manage screen: the list shows the merged scan in their place.
            else -> {
                val activity = target as ManageDocActivity
                activity.adapter.selectedIds.clear()
                activity.loadDocuments()
            }
        }
    }
}
