package app.scanner

import android.view.View
import com.nornezo.lorvetix.layer.data.KV

/** The app's merged click listener for the tip bar; kind 0: its close button hides the tip for good. */
class TipClickListener(val presenter: TipPresenter, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter.root.visibility = View.GONE
        presenter.currentKey?.let { KV.putBoolean(it + "_known", true) }
    }
}
