/*
 * Handles text entered in the add-counter dialog. It reloads AiCounterItems and, when no item
 * already has that name, puts a new item at the front. It then saves the whole list as JSON in KV
 * and tells the fragment's adapter. The fragment's empty state is refreshed in every case.
 */
package ai.ui

import com.nornezo.lorvetix.ai.service.AiCounterItem
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.DialogUtils
import app.util.text.StringDecoder
import json.JsonSerializer
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

class AiCounterAddListener(val fragment: AiCounterFragment) : DialogUtils.InputCallback {

    override fun onCancel(handle: AlertDialogHandle) {

    }

    override fun onInput(handle: AlertDialogHandle, input: String) {
        AiCounterItems.load()
        val items = AiCounterItems.items
        // Names are compared exactly. A duplicate name is ignored, but the empty state is still
        // refreshed.
        val exist = items.find { it.name == input }
        if (exist == null) {
            // save
            items.add(0, AiCounterItem(input, true))
            val key = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            KV.putString(key, JsonSerializer.toJson(items))
            fragment.adapter.notifyItemInserted(0)
        }
        fragment.updateEmptyState()
    }
}
