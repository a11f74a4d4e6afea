/*
 * Wraps a visual-media picker launcher together with a mutable result callback that can be set
 * after construction. launch forwards requests unchanged. Equality and hashing use both the
 * launcher and the callback.
 */
package app.home

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

class PickMediaLauncher<I, O>(
    val launcher: ActivityResultLauncher<PickVisualMediaRequest>,
) {
    /**
     * Because equals and hashCode include this field, reassigning it while the instance is stored
     * in a hash set or map breaks lookups for that entry.
     */
    var callback: ((O) -> Unit)? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickMediaLauncher<*, *>) return false

        if (launcher != other.launcher) return false
        if (callback != other.callback) return false
        return true
    }

    override fun hashCode(): Int {
        var result = launcher.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PickMediaLauncherWrapper(lancher=$launcher, callback=$callback)"
    }

    fun launch(request: PickVisualMediaRequest) = launcher.launch(request)
}
