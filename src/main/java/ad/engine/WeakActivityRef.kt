/*
 * Holds a weak reference to an activity that is bound once per pending request, and only for a
 * matching placement.
 */
package ad.engine

import android.app.Activity
import java.lang.ref.WeakReference

class WeakActivityRef<T> {
    var key: String? = null
    var ref: WeakReference<T>? = null
    var tag: String? = null
    var pending = false
    fun bind(activity: Activity, placement: String) {
        key ?: return
        if (!pending) return
        // Once a placement is recorded, binds from other placements are ignored.
        if (tag != null && tag != placement) return
        @Suppress("UNCHECKED_CAST")
        ref = WeakReference(activity as T)
        tag = placement
        // Clearing pending makes later binds no-ops until it is set again.
        pending = false
    }
}
