package app.ui

import android.view.View

/** A page's click: checks or unchecks it (the selection's order numbers the checked pages). */
class PageClickListener(val adapter: PdfPageAdapter, val page: PdfPage, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val key = page.cachedValue
        if (adapter.selectedIds.contains(key)) {
            adapter.selectedIds.remove(key)
        } else {
            adapter.selectedIds.add(key)
        }
        adapter.notifyDataSetChanged()
    }
}
