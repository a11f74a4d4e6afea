package app.ui

import app.data.entity.Document2

/** A row action of the scans list: the document, its position and the id of the view tapped. */
interface ItemListener {
    fun onItemAction(doc: Document2, position: Int, viewId: Int)

    fun onAction(doc: Document2, position: Int, viewId: Int) = onItemAction(doc, position, viewId)
}
