/*
 * Applies a finished signature deletion to ManageSignatureActivity by clearing the selection and
 * dropping the deleted signatures from the adapter's list. It then refreshes the list and closes
 * the activity once no signatures remain.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import app.data.entity.Signature
import function.ThrowingConsumer

class SignatureDeleteConsumer(@JvmField val activity: ManageSignatureActivity) : ThrowingConsumer<Any> {
    override fun accept(it: Any) {
        val deleteList = it as List<Signature>
        val activity = activity
        activity.adapter.selectedIds.clear()
        val adapter = activity.adapter
        val items = adapter.items
        for (signature in deleteList) {
            val index = items.indexOfFirst {
                it.id == signature.id
            }
            // Removal is attempted only when an item with the same id exists; remove itself then
            // matches by equals on the signature object.
            if (index >= 0 && index <= items.size - 1) {
                items.remove(signature)
            }
        }
        adapter.notifyDataSetChanged()
        activity.binding.tipText.visibility = if (activity.adapter.items.isEmpty()) View.GONE else View.VISIBLE
        if (activity.adapter.items.isEmpty()) {
            activity.finish()
        }
    }
}
