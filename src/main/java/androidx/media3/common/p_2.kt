package androidx.media3.common

import com.nornezo.lorvetix.activity.ManageDocActivity
import io.reactivex.rxjava3.functions.Consumer

/** The manage screen's callback once a change to all its scans is saved: the list is loaded again. */
class p_2(@JvmField val activity: ManageDocActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        activity.loadDocuments()
    }
}
