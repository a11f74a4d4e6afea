/*
 * Applies a loaded (document, items) pair to SimpleDocumentActivity. It stores the document,
 * replaces the adapter's items, sets the toolbar title and switches between the two layouts
 * depending on whether the list is empty. A pair with no document closes the activity instead.
 */
package com.nornezo.lorvetix.activity

import android.text.Html
import android.util.Pair
import android.view.View
import app.data.entity.Document2
import function.ThrowingConsumer
import app.util.text.StringDecoder

class DocumentLoadConsumer(@JvmField val activity: SimpleDocumentActivity) : ThrowingConsumer<Any> {
    override fun accept(data: Any) {
        val pair = data as Pair<*, *>
        val doc2 = pair.first
        if (doc2 == null) {
            activity.finish()
            return
        }
        val activity = activity
        activity.doc = doc2 as Document2
        val adapter = activity.adapter
        val items = adapter.items
        items.clear()
        items.addAll(pair.second as List<Nothing>)
        adapter.notifyDataSetChanged()
        // The title is built as an HTML string around the document's title and parsed with
        // Html.fromHtml before display.
        activity.binding.toolbar.setTitle(Html.fromHtml(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity.doc.title + StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        if (activity.adapter.items.size == 0) {
            activity.binding.toolbarLayout.visibility = View.VISIBLE
            activity.binding.bottomLayout.visibility = View.INVISIBLE
        } else {
            activity.binding.toolbarLayout.visibility = View.INVISIBLE
            activity.binding.bottomLayout.visibility = View.VISIBLE
        }
    }
}
