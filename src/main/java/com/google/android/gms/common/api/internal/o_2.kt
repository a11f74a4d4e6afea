package com.google.android.gms.common.api.internal

import app.data.entity.Remark
import app.scan.ui.ImageListFragment
import dramerex.oy1

/**
 * The page's remarks loaded (R8 placed it in this package): they fill the list of [fragment].
 */
class o_2(private val fragment: ImageListFragment) : oy1() {
    override fun c(value: Any?) {
        val adapter = fragment.activityRef
        adapter.items.clear()
        @Suppress("UNCHECKED_CAST")
        adapter.items.addAll(value as List<Remark>)
        adapter.notifyDataSetChanged()
    }
}
