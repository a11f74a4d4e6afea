package app.ui

import android.view.View

/** A signature row's long click: hands the signature to the list's host. */
class ActivityClickHandler(val adapter: SignatureListAdapter, val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.callback?.onSignatureLongClick(adapter.items[position])
        return true
    }
}
