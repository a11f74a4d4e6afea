/*
 * Keeps one untyped payload that serves two roles. As an error consumer it casts the payload to a
 * MainFragment and shows a string-resource toast unless that fragment reports itself unavailable.
 * As a path transformer it casts the payload to a list of TrimPath entries.
 */
package com.unity3d.coherence

import android.graphics.Path
import com.nornezo.lorvetix.R
import app.scan.ui.MainFragment
import function.ThrowingConsumer
import geometry.PathUtils
import shapes.TrimPath
import ui.ToastUtil

class ErrorToastConsumer(@JvmField val payload: Any?) : ThrowingConsumer<Throwable> {

    override fun accept(error: Throwable) {
        val fragment = payload as MainFragment
        // An unavailable fragment gets no toast; the error is dropped silently.
        if (fragment.isUnavailable()) {
            return
        }
        ToastUtil.makeText(R.string.l2, fragment.requireContext(), 0).show()
    }

    /** Applies every visible trim path held in [payload] to [path], last to first. */
    fun applyTransforms(path: Path) {
        val arrayList = payload as ArrayList<*>
        // Walks indices from the last down to 0, so an empty list applies nothing.
        for (size in arrayList.size - 1 downTo 0) {
            val trimPath = arrayList[size] as TrimPath?
            if (trimPath != null && !trimPath.hidden) {
                // Percent and degree values become fractions; for example start 25, end 75 and
                // offset 90 pass 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(path, trimPath.start.floatValue / 100.0f, trimPath.end.floatValue / 100.0f, trimPath.offset.floatValue / 360.0f)
            }
        }
    }

    /**
     * Supplies an empty trim-path list as the payload.
     */
    constructor() : this(ArrayList<TrimPath>())

}
