/*
 * Handles a boolean result by emptying the MainFragment's list, showing a toast and asking the
 * fragment to reload.
 */
package com.nornezo.lorvetix.activity

import com.nornezo.lorvetix.R
import app.scan.ui.MainFragment
import function.ThrowingConsumer
import toast.ToastUtil

class ClearListConsumer @JvmOverloads constructor(@JvmField var target: Any? = null) : ThrowingConsumer<Any> {
    override fun accept(it: Any) {
        it as Boolean
        val mainFragment = target as MainFragment
        // Returning early skips requireActivity, which throws when the fragment has no activity.
        if (mainFragment.isUnavailable()) return
        val adapter = mainFragment.adapter
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        ToastUtil.makeText(mainFragment.requireActivity(), R.string.b2).show()
        mainFragment.reloadData()
    }
}
