package app.ui

import android.view.View

/** A filter row's click (FilterAdapter): checks that filter alone. */
class FilterClickListener(val adapter: FilterAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedIndex = position
        adapter.notifyDataSetChanged()
    }
}
