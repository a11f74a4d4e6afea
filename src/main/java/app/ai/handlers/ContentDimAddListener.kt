/*
 * Adds a name typed into the input dialog to the cached content dimension list. It saves the whole
 * list as JSON in KV storage and tells the activity's adapter about the new row.
 */
package app.ai.handlers

import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.service.ContentDim
import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lib.util.DialogUtils
import ai.ContentDims
import json.JsonSerializer
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

class ContentDimAddListener(private val activity: AiWriteContentDimActivity) :
    DialogUtils.InputCallback {

    override fun onInput(dialog: AlertDialogHandle, text: String) {
        val dimResIds = ContentDims.defaultDimResIds
        // A name that ContentDims already knows, compared after trimming, is rejected before
        // anything changes.
        if (ContentDims.hasDimNamed(text.trim())) {
            return
        }
        val dimList = ContentDims.dimsCache
        if (dimList.find { it.nameText == text } == null) {
            // The first argument is the list size before adding, so with three dims the new one
            // gets 3.
            val dim = ContentDim(dimList.size, null, text, true)
            dimList.add(dim)

            val key = StringDecoder.xorDecode(ByteArray(0), ByteArray(0))
            val json = JsonSerializer.toJson(dimList)
            KV.putString(key, json)
        }

        activity.adapter.notifyItemInserted(ContentDims.getDimCount(activity.applicationContext))
    }

    override fun onCancel(dialog: AlertDialogHandle) {
    }

}
