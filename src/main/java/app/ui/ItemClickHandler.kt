package app.ui

import android.view.View

/** A signature row's click: hands the signature to the list's host. */
class ItemClickHandler(val adapter: SignatureListAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.callback?.onSignatureClick(adapter.items[position])
    }
}
