package app.ui

import android.view.View

/** A PDF layout's click in the PDF settings' list: handed to the adapter's listener with the layout at [position]. */
class TemplateClickListener(private val adapter: PdfTemplateAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onItemClick(view, position, adapter.templates[position])
    }
}
